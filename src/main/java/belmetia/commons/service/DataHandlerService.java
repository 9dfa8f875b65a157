/*
 * Receives row snapshots, each a column-to-value map, filed under a token.
 */
package belmetia.commons.service;

import java.util.List;
import java.util.Map;

public interface DataHandlerService {

	public void saveData(String token,List<Map<String, Object>> dataList);
	
}
