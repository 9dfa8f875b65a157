/*
 * Before a MyBatis DELETE runs its course, rewrites the statement into a SELECT over the same
 * clause and hands the matching rows to DataHandlerService under a token taken from
 * DeleteTokenThread. The interceptor framework calls supports first, and doHandle relies on its
 * check. Capture failures are logged and swallowed.
 */
package belmetia.commons.mybatis.interceptor;

import belmetia.commons.DeleteTokenThread;
import belmetia.commons.service.DataHandlerService;

import com.belvefen.kcloud.dao.mybatis.interceptor.InterceptorHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.ibatis.executor.parameter.ParameterHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeleteLogHandler implements InterceptorHandler {

	private final Log logger = LogFactory.getLog(getClass());
	@Autowired
	private DataHandlerService dataHandlerService;
	
	@Override
	public void doHandle(BoundSql boundSql, MetaObject metaObject, Connection connection,List<ResultMapping> resultMappings) throws Throwable {
		// Without a token the rows cannot be filed, so nothing is captured.
		String token = DeleteTokenThread.get();
		if(token == null) {
			logger.error("执行删除时，删除日志记录token不能为空");
			return;
		}
		//获取执行的sql
		String sql = boundSql.getSql();
		String querySql = null;
		try {
			// 将 DELETE 语句改写为 SELECT，查出将被删除的数据
			querySql = "select * " + sql.substring("DELETE".length());
			try (PreparedStatement selectStatement = connection.prepareStatement(querySql)) {
				// 开始执行sql
				ParameterHandler parameterHandler = (ParameterHandler) metaObject.getValue("delegate.parameterHandler");
				parameterHandler.setParameters(selectStatement);
				ResultSet resultSet = selectStatement.executeQuery();
				ResultSetMetaData rsmd = resultSet.getMetaData();
				int colsNum = rsmd.getColumnCount();
				List<Map<String, Object>> resultList = new ArrayList<>();
				while (resultSet.next()) {
					Map<String, Object> result = new HashMap<>();
					for(int i=0;i<colsNum;i++) {
						int index = i+1;
						// Rows are keyed by column name, so duplicate names, as in a join, keep
						// only the last value.
						result.put(rsmd.getColumnName(index), resultSet.getObject(index));
					}
					resultList.add(result);
				}
				// With no service bean, the rows are read and then discarded.
				if(dataHandlerService != null) {
					dataHandlerService.saveData(token, resultList);
				}
			}
		}catch(Exception e) {
			logger.error(e);
		}
		
	}

	@Override
	public boolean supports(BoundSql boundSql) throws Throwable {
		String sql = boundSql.getSql();
		// Case-insensitive but not trimmed, so SQL with leading whitespace or comments is not
		// matched.
		return sql.toUpperCase().startsWith("DELETE");
	}

}
