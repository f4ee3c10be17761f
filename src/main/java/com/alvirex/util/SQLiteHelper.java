/*
 * Owns the app's local SQLite file: onCreate builds six tables, and for each table add, delete and
 * read methods move records between it and callers, taking value objects or strings in and handing
 * HashMaps back. Every method works on the SQLiteDatabase the caller passes in, so opening a
 * readable or writable handle and closing it stay with the caller. Writes bind each value as text
 * through String.valueOf; reads copy rows into maps keyed by column name and close their cursor
 * before returning. Delete methods always empty a whole table, and single-row reads return only
 * the first row a plain select yields.
 */
package com.alvirex.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvirex.location.vo.LocException;
import com.alvirex.location.vo.LocInfo;
import com.alvirex.login.vo.Guide;
import com.alvirex.login.vo.LocCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SQLiteHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AlviRex.db";

	/**
	 * The name and version arguments are not used; the fixed DATABASE_NAME and DATABASE_VERSION
	 * are always passed, so every instance opens the same file.
	 */
	public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, DATABASE_NAME, factory, DATABASE_VERSION);
	}

	/**
	 * Called by SQLiteOpenHelper only when the file has no schema yet; every column but id is
	 * VARCHAR, so coordinates and times are stored as text.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String GuideLoginUser = "CREATE TABLE GuideLoginUser (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
				+ " lgOpcode VARCHAR, password VARCHAR,creTime VARCHAR,sts VARCHAR)";
		String LocCommand = "CREATE TABLE LocCommand(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "groupId VARCHAR, groupDtlId VARCHAR,startTime VARCHAR, endTime VARCHAR,cycle VARCHAR)";
		String LocInfo = "CREATE TABLE LocInfo(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "groupId VARCHAR, groupDtlId VARCHAR,longitude VARCHAR, latitude VARCHAR,locationTime VARCHAR,locationType VARCHAR)";
		String LocException = "CREATE TABLE LocException(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "groupId VARCHAR, groupDtlId VARCHAR,exceptionTime VARCHAR, exceptionType VARCHAR)";
		String code = "CREATE TABLE GuideCode(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "guideId VARCHAR,codeBase VARCHAR,codeStr VARCHAR)";
		String linshi = "CREATE TABLE LinShi(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , "
				+ "Latitude VARCHAR,Longitude VARCHAR)";
		db.execSQL(GuideLoginUser);
		db.execSQL(LocCommand);
		db.execSQL(LocInfo);
		db.execSQL(LocException);
		db.execSQL(code);
		db.execSQL(linshi);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns the first GuideLoginUser row as a map of lgOpcode, password, sts and creTime, or
	 * null for an empty table. If a column read throws, the exception is printed and the map keeps
	 * only the columns read before it; the cursor is closed on both branches.
	 */
	public Map<String, Object> IsGuideLoginUser(SQLiteDatabase db) {
		Map<String, Object> userList = new HashMap<String, Object>();
		Cursor userCursor = db.rawQuery("select * from GuideLoginUser", null);
		if (userCursor.moveToNext()) {
			try {
				userList.put("lgOpcode",
						userCursor.getString(userCursor
								.getColumnIndex("lgOpcode")));
				userList.put("password", userCursor.getString(userCursor
						.getColumnIndex("password")));
				userList.put("sts", userCursor.getString(userCursor
						.getColumnIndex("sts")));
				userList.put("creTime", userCursor.getString(userCursor
						.getColumnIndex("creTime")));

			} catch (Exception e) {
				e.printStackTrace();
			}
			userCursor.close();
		} else {
			userCursor.close();
			userList = null;
		}
		return userList;
	}

	/**
	 * 添加一条登陆用户信息到GuideLoginUser表
	 * 
	 * @param userEntity
	 */
	public void addUserInfo(Guide userEntity, String sts, SQLiteDatabase db) {
		String addUserInfoSql = "insert into GuideLoginUser(lgOpcode, password, creTime, sts) values(?, ?, ?, ?)";
		db.execSQL(addUserInfoSql, new Object[] {
				String.valueOf(userEntity.getOpcode()),
				String.valueOf(userEntity.getPswd()),
				String.valueOf(userEntity.getCreTime()),
				String.valueOf(sts) });
	}

	public void deleteUserInfo(SQLiteDatabase db) {
		String deletePassWordSql = "delete from GuideLoginUser";
		db.execSQL(deletePassWordSql);
	}

	/**
	 * Same single-row rule as IsGuideLoginUser, also returning the INTEGER id read as a string;
	 * null when LocCommand is empty.
	 */
	public Map<String, Object> IsLocCommand(SQLiteDatabase db) {
		Map<String, Object> flag = new HashMap<String, Object>();
		Cursor flagCursor = db.rawQuery("select * from LocCommand", null);
		if (flagCursor.moveToNext()) {
			try {
				flag.put("id", flagCursor.getString(flagCursor
						.getColumnIndex("id")));
				flag.put("groupId", flagCursor.getString(flagCursor
						.getColumnIndex("groupId")));
				flag.put("groupDtlId", flagCursor.getString(flagCursor
						.getColumnIndex("groupDtlId")));
				flag.put("startTime", flagCursor.getString(flagCursor
						.getColumnIndex("startTime")));
				flag.put("endTime", flagCursor.getString(flagCursor
						.getColumnIndex("endTime")));
				flag.put("cycle", flagCursor.getString(flagCursor
						.getColumnIndex("cycle")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			flagCursor.close();
		} else {
			flagCursor.close();
			flag = null;
		}
		return flag;
	}

	/**
	 * Appends like addUserInfo; IsLocCommand keeps seeing the first stored command until
	 * deleteLocCommand clears the table.
	 */
	public void addLocCommand(LocCommand locationEntity, SQLiteDatabase db) {
		String addLocCommandSql = "insert into LocCommand(groupId, groupDtlId,startTime,endTime, cycle) values(?, ?, ?, ?, ?)";
		db.execSQL(addLocCommandSql, new Object[] {
				String.valueOf(locationEntity.getGroupId()),
				String.valueOf(locationEntity.getGroupDtlId()),
				String.valueOf(locationEntity.getStartTime()),
				String.valueOf(locationEntity.getEndTime()),
				String.valueOf(locationEntity.getCycle()) });
	}

	public void deleteLocCommand(SQLiteDatabase db) {
		String deleteLocCaSql = "delete from LocCommand";
		db.execSQL(deleteLocCaSql);
	}

	/**
	 * Points pile up until deleteLocInfo empties the table; IsLocInfo hands all of them back in
	 * one list.
	 */
	public void addLocInfo(LocInfo locationEntity, SQLiteDatabase db) {
		String addLocInfoSql = "insert into LocInfo(groupId, groupDtlId,longitude,latitude, locationTime, locationType) values(?, ?, ?, ?, ?, ?)";
		db.execSQL(addLocInfoSql, new Object[] {
				String.valueOf(locationEntity.getGroupId()),
				String.valueOf(locationEntity.getGroupDtlId()),
				String.valueOf(locationEntity.getLongitude()),
				String.valueOf(locationEntity.getLatitude()),
				String.valueOf(locationEntity.getLocationTime()),
				String.valueOf(locationEntity.getLocationType()) });
	}

	/**
	 * Builds one map per row in cursor order and returns an empty list, never null, when there are
	 * no rows. A map is added even when filling it threw part way, so such an entry may lack its
	 * later keys.
	 */
	public List<Map> IsLocInfo(SQLiteDatabase db) {
		List<Map> flag = new ArrayList<Map>();
		Cursor flagCursor = db.rawQuery("select * from LocInfo", null);
		while (flagCursor.moveToNext()) {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			try {
				hashMap.put("id",
						flagCursor.getString(flagCursor.getColumnIndex("id")));
				hashMap.put("groupId", flagCursor.getString(flagCursor
						.getColumnIndex("groupId")));
				hashMap.put("groupDtlId", flagCursor.getString(flagCursor
						.getColumnIndex("groupDtlId")));
				hashMap.put("longitude", flagCursor.getString(flagCursor
						.getColumnIndex("longitude")));
				hashMap.put("latitude", flagCursor.getString(flagCursor
						.getColumnIndex("latitude")));
				hashMap.put(
						"locationTime",
						flagCursor.getString(flagCursor
								.getColumnIndex("locationTime")));
				hashMap.put(
						"locationType",
						flagCursor.getString(flagCursor
								.getColumnIndex("locationType")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			flag.add(hashMap);
		}
		flagCursor.close();
		return flag;
	}

	public void deleteLocInfo(SQLiteDatabase db) {
		String deleteLocCaSql = "delete from LocInfo";
		db.execSQL(deleteLocCaSql);
	}

	/**
	 * One row per call; read back in bulk by IsLocException and cleared only by
	 * deleteLocException.
	 */
	public void addLocException(LocException locationEntity, SQLiteDatabase db) {
		String addUserInfoSql = "insert into LocException(groupId, groupDtlId, exceptionTime, exceptionType) values(?, ?, ?, ?)";
		db.execSQL(addUserInfoSql, new Object[] {
				String.valueOf(locationEntity.getGroupId()),
				String.valueOf(locationEntity.getGroupDtlId()),
				String.valueOf(locationEntity.getExceptionTime()),
				String.valueOf(locationEntity.getExceptionType()) });
	}

	public void deleteLocException(SQLiteDatabase db) {
		String deleteLocCa = "delete from LocException";
		db.execSQL(deleteLocCa);
	}

	/**
	 * Unlike IsLocInfo, a map joins the list only after all five columns are read, so a row whose
	 * read throws is left out rather than returned partly; no rows give an empty list.
	 */
	public List<Map> IsLocException(SQLiteDatabase db) {
		List<Map> flag = new ArrayList<Map>();
		Cursor flagCursor = db.rawQuery("select * from LocException", null);
		while (flagCursor.moveToNext()) {
			try {
				Map<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("id",
						flagCursor.getString(flagCursor.getColumnIndex("id")));
				hashMap.put("groupId", flagCursor.getString(flagCursor
						.getColumnIndex("groupId")));
				hashMap.put("groupDtlId", flagCursor.getString(flagCursor
						.getColumnIndex("groupDtlId")));
				hashMap.put("exceptionTime", flagCursor.getString(flagCursor
						.getColumnIndex("exceptionTime")));
				hashMap.put(
						"exceptionType",
						flagCursor.getString(flagCursor
								.getColumnIndex("exceptionType")));
				flag.add(hashMap);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		flagCursor.close();
		return flag;
	}

	/**
	 * Returns the first GuideCode row whose guideId equals the argument, or null when none does.
	 * String.valueOf turns a null guideId into the text null, the same text addGuideCode stores
	 * for a CodeVo with no guideId, so the two still match.
	 */
	public Map<String, Object> IsGuideCode(String guideId, SQLiteDatabase db) {
		Map<String, Object> flag = null;
		Cursor userCursor = db.rawQuery(
				"select * from GuideCode where guideId=?",
				new String[] { String.valueOf(guideId) });
		if (userCursor.moveToNext()) {
			flag = new HashMap<String, Object>();
			try {
				flag.put("guideId", userCursor.getString(userCursor
						.getColumnIndex("guideId")));
				flag.put("codeStr", userCursor.getString(userCursor
						.getColumnIndex("codeStr")));
				flag.put("codeBase", userCursor.getString(userCursor
						.getColumnIndex("codeBase")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		userCursor.close();
		return flag;
	}

	/**
	 * CodeVo's getters return String, so any null field is stored as the four-letter text null
	 * rather than SQL NULL, and reads give that text back.
	 */
	public void addGuideCode(CodeVo userEntity, SQLiteDatabase db) {
		String addUserInfoSql = "insert into GuideCode(guideId, codeStr, codeBase) values(?, ?, ?)";
		db.execSQL(addUserInfoSql, new Object[] {
				String.valueOf(userEntity.getGuideId()),
				String.valueOf(userEntity.getCodeStr()),
				String.valueOf(userEntity.getCodeBase()) });
	}

	public void deleteGuideCode(SQLiteDatabase db) {
		String deleteLocCa = "delete from GuideCode";
		db.execSQL(deleteLocCa);
	}

	public void deleteLinShi(SQLiteDatabase db) {
		String deleteLocCa = "delete from LinShi";
		db.execSQL(deleteLocCa);
	}

	/**
	 * Returns the first stored coordinate pair, keyed by the capitalised column names Latitude and
	 * Longitude, or null for an empty table; extra rows added without deleteLinShi are never read
	 * here.
	 */
	public Map<String, Object> IsLinShi(SQLiteDatabase db) {
		Map<String, Object> flag = null;
		Cursor userCursor = db.rawQuery("select * from LinShi", null);
		if (userCursor.moveToNext()) {
			flag = new HashMap<String, Object>();
			try {
				flag.put("Latitude", userCursor.getString(userCursor
						.getColumnIndex("Latitude")));
				flag.put("Longitude", userCursor.getString(userCursor
						.getColumnIndex("Longitude")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		userCursor.close();
		return flag;
	}

	/**
	 * Latitude comes first, matching the column list; a null argument is stored as the text null.
	 */
	public void addLinShi(String Latitude, String Longitude, SQLiteDatabase db) {
		String addUserInfoSql = "insert into LinShi(Latitude, Longitude) values(?, ?)";
		db.execSQL(addUserInfoSql, new Object[] {
				String.valueOf(Latitude),
				String.valueOf(Longitude) });
	}

}
