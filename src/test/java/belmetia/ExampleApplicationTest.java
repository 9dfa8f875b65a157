/*
 * Drives the example app through MockMvc. Deleting with a token header must hand the token and the
 * deleted rows to DataHandlerService, and deleting a missing id must hand an empty list. A select
 * with a token and a delete without one must not call it at all. @Transactional rolls back each
 * test.
 */
package belmetia;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import belmetia.commons.DeleteTokenThread;
import belmetia.commons.service.DataHandlerService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class ExampleApplicationTest {

	@Autowired
	private MockMvc mockMvc;

	@MockBean
	private DataHandlerService dataHandlerService;

	@Test
	void deleteHandsTokenAndRows() throws Exception {
		mockMvc.perform(delete("/items/1").header("token", "t")).andExpect(content().json("{data:1,code:'200'}"));
		// The expected map holds the deleted row's columns, ID 1 and NAME apple, so they have to
		// be read before the delete removes the row.
		verify(dataHandlerService).saveData("t", List.of(Map.of("ID", 1L, "NAME", "apple")));
		// MockMvc runs the request on this thread, so this checks that the interceptor cleared the
		// token afterwards.
		assertNull(DeleteTokenThread.get());
		// Id 9 matches no row, so the count is 0, yet the handler still gets the token with an
		// empty list.
		mockMvc.perform(delete("/items/9").header("token", "t")).andExpect(content().json("{data:0}"));
		verify(dataHandlerService).saveData("t", List.of());
	}

	@Test
	void listAndDeleteWithoutTokenSaveNothing() throws Exception {
		mockMvc.perform(get("/items?pageSize=2&firstResult=1&currentPage=2").header("token", "t"))
				.andExpect(content().json("{data:[{ID:2},{ID:3}],count:3,pageSize:2,currentPage:2,firstResult:1}"));
		mockMvc.perform(delete("/items/2")).andExpect(content().json("{data:1}"));
		// Covers both requests: the list is a select, and the delete has no token.
		verify(dataHandlerService, never()).saveData(any(), any());
	}
}
