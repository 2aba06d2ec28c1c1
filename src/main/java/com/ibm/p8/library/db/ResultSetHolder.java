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
	 * The library releases rs before it is closed. Any SQLException from either step is swallowed,
	 * so disposal never throws it.
	 */
	public void resultSetDispose(){
		if (MysqlLibrary.trace_mode) MysqlLibrary.debugPrint("ResultSet closed by disposal " + rs.toString());
		try {
			mslib.releaseResults(rs);
			rs.close();
		} catch (SQLException e){}		
	}
}
