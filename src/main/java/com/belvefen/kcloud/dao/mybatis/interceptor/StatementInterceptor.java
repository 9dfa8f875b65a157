/*
 * Runs as a MyBatis plugin on StatementHandler.prepare. Before the statement is prepared it
 * collects the bound SQL, a MetaObject over the handler and the mapped statement's result
 * mappings. It passes these and the connection to each injected InterceptorHandler whose supports
 * returns true, in list order, and then lets prepare go on.
 */
package com.belvefen.kcloud.dao.mybatis.interceptor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Hands each statement MyBatis prepares to the InterceptorHandlers that support it.
 */
@Component
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class StatementInterceptor implements Interceptor {

	@Autowired
	private List<InterceptorHandler> handlers;

	@Override
	public Object intercept(Invocation invocation) throws Throwable {
		StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
		MetaObject metaObject = SystemMetaObject.forObject(statementHandler);
		BoundSql boundSql = statementHandler.getBoundSql();
		List<ResultMapping> resultMappings = new ArrayList<>();
		// The MappedStatement is read through the handler's delegate property, and the mappings of
		// all its result maps are merged into one list.
		for (ResultMap resultMap : ((MappedStatement) metaObject.getValue("delegate.mappedStatement")).getResultMaps()) {
			resultMappings.addAll(resultMap.getResultMappings());
		}
		for (InterceptorHandler handler : handlers) {
			if (handler.supports(boundSql)) {
				// If a handler throws, the loop stops and the statement is never prepared.
				handler.doHandle(boundSql, metaObject, (Connection) invocation.getArgs()[0], resultMappings);
			}
		}
		return invocation.proceed();
	}
}
