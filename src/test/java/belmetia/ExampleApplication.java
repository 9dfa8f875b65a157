/*
 * Starts a small Spring Boot app that scans both the belmetia and com.belvefen.kcloud trees, so
 * components such as StatementInterceptor are found. It has a DataHandlerService that prints what
 * it receives, a MyBatis mapper over an item table, and a controller that deletes one item or
 * returns a page of items.
 */
package belmetia;

import belmetia.commons.service.DataHandlerService;

import com.belvefen.kcloud.core.json.JsonQueryObject;
import com.belvefen.kcloud.core.json.JsonSuccessObject;
import com.belvefen.kcloud.core.service.Query;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication(scanBasePackages = {"belmetia", "com.belvefen.kcloud"})
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	@Bean
	public DataHandlerService dataHandlerService() {
		// DataHandlerService is given as a lambda taking a token and a row list, and the test
		// replaces this bean with a mock.
		return (token, dataList) -> System.out.println(token + " deletes " + dataList);
	}

	@Mapper
	public interface ItemMapper {

		@Delete("DELETE FROM item WHERE id = #{id}")
		int delete(long id);

		/**
		 * Bound from the Query: pageSize=2 and firstResult=1 give LIMIT 2 OFFSET 1, which returns
		 * ids 2 and 3 of the three rows.
		 */
		@Select("SELECT * FROM item ORDER BY id LIMIT #{pageSize} OFFSET #{firstResult}")
		List<Map<String, Object>> page(Query<Map<String, Object>> query);

		@Select("SELECT COUNT(*) FROM item")
		long count();
	}

	@RestController
	public static class ItemController {

		@Autowired
		private ItemMapper itemMapper;

		@DeleteMapping("/items/{id}")
		public JsonSuccessObject<Integer> delete(@PathVariable long id) {
			return new JsonSuccessObject<>(itemMapper.delete(id));
		}

		@GetMapping("/items")
		public JsonQueryObject<Map<String, Object>> list(Query<Map<String, Object>> query) {
			// Counts the whole table, not just the page returned.
			query.setCount(itemMapper.count());
			query.setResultList(itemMapper.page(query));
			return new JsonQueryObject<>(query);
		}
	}
}
