package com.ibm.p8.library.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ResultSetHolder {
	private ResultSet rs;
	private MysqlLibrary mslib;
			
	ResultSetHolder(MysqlLibrary in_mslib, ResultSet in_rs) {
		rs = in_rs;
		mslib = in_mslib;
	}
	
	public ResultSet getResultSet() {
		return rs;
	}
	
	public void setResultSet(ResultSet in_rs) {
		rs = in_rs;
	}
	
	/**
	 * The library releases rs before it and its statement, made for it alone, are closed. Any
	 * SQLException from these steps is swallowed, so disposal never throws it.
	 */
	public void resultSetDispose(){
		if (MysqlLibrary.trace_mode) MysqlLibrary.debugPrint("ResultSet closed by disposal " + rs.toString());
		try {
			mslib.releaseResults(rs);
			rs.getStatement().close();
			rs.close();
		} catch (SQLException e){}		
	}
}
