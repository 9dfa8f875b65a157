/*
 * Hook on a statement about to be prepared. supports decides from the bound SQL whether to act,
 * and doHandle gets the statement, its metadata, the connection and the result mappings.
 */
package com.belvefen.kcloud.dao.mybatis.interceptor;

import java.sql.Connection;
import java.util.List;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaObject;

/**
 * Gets each statement it supports before MyBatis runs it.
 */
public interface InterceptorHandler {

	/**
	 * Asked on every prepare, and doHandle is called only when this returns true.
	 */
	boolean supports(BoundSql boundSql) throws Throwable;

	void doHandle(BoundSql boundSql, MetaObject metaObject, Connection connection, List<ResultMapping> resultMappings) throws Throwable;
}
