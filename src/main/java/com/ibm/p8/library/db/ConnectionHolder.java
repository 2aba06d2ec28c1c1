/*
 * Bundles a JDBC connection with the data source it came from, a permanence flag fixed at
 * construction, and the affected-row count and info text of the last statement.
 */
package com.ibm.p8.library.db;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

public class ConnectionHolder {
	private Connection cs;
	private DataSource ds;
	private boolean perm;
	/**
	 * Stays -1 until setAffected is called.
	 */
	private int affected_rows = -1;
	/**
	 * The information string of the last statement, or null.
	 */
	private String info;
	
	ConnectionHolder(Connection in_cs, DataSource in_ds, boolean is_perm) {
		cs = in_cs;
		ds = in_ds;
		perm = is_perm;
	}
	
	public Connection getConnection() {
		return cs;
	}
	
	public void setConnection(Connection in_cs) {
		cs = in_cs;
	}
	
	public boolean isPermanent() {
		return perm;
	}
	
	public void setDataSource(DataSource in_ds) {
		ds = in_ds;
	}
	
	public DataSource getDataSource() {
		return ds;
	}
	
	/**
	 * Closes the connection only if it is still open; a SQLException from either call is ignored,
	 * so disposal never throws it.
	 */
	public void connectionDispose() {
		try {
			if (!cs.isClosed()) {
				cs.close();
			}
		} catch (SQLException e) {
		}
	}
	
	public int getAffected() {
		return affected_rows;
	}
	
	public void setAffected(int in_a) {
		affected_rows = in_a;
	}
	
	public String getInfo() {
		return info;
	}
	
	public void setInfo(String in_info) {
		info = in_info;
	}
}
