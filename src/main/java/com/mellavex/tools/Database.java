/*
 * Wraps one SQLiteDatabase file. open must run before any other call, because it sets the handle
 * that insert, delete, query, select and selectCount all use. Every where clause goes through
 * whereOrAll.
 */
package com.mellavex.tools;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The app's SQLite file: saved click counts, the product and class lists kept for offline use, and
 * the downloaded videos. An empty where clause means every row.
 */
public class Database {
	static final String[] tables = {
			"tblClickCount (NewsItem TEXT, OtherItem TEXT)",
			"tblProduct (Value TEXT)",
			"tblOnlineClass (EndDate TEXT, StartDate TEXT, SumCrsName TEXT, IsActive TEXT, FirstName TEXT, LastName TEXT, SumSbjName TEXT, ProfileID TEXT, UrlAddress TEXT, GroupName TEXT, ProfilePicAddress TEXT, M3u8Address TEXT)",
			"tblDownloadFile (ID TEXT, FileTitel TEXT, TeacherName TEXT, FileDiscription TEXT, CreatDate TEXT, VideoURL TEXT, ThumbURL TEXT, MasterId TEXT, GroupId TEXT)" };
	final File file;
	SQLiteDatabase db;

	public Database() {
		this(AppConfig.appDataDir, AppConfig.databaseName);
	}

	protected Database(String dir, String name) {
		file = new File(dir, name);
	}

	public void open() {
		// Creates missing parent folders so openOrCreateDatabase can make the file.
		file.getParentFile().mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase(file, null);
		// A table that already exists is left as it is, so a changed column list here doesn't
		// reach it.
		for (String table : tables)
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table);
	}

	static String whereOrAll(String where) {
		// Null and empty text both become null, which SQLite's query and delete read as no filter.
		return where == null || where.equals("") ? null : where;
	}

	public void insert(String table, String[] columns, Object[] values) {
		ContentValues row = new ContentValues();
		for (int i = 0; i < columns.length; i++)
			row.put(columns[i], values[i] == null ? null : String.valueOf(values[i]));
		db.insert(table, null, row);
	}

	public void delete(String table, String where) {
		db.delete(table, whereOrAll(where), null);
	}

	public Cursor query(String table, String where) {
		return db.query(table, null, whereOrAll(where), null, null, null, null);
	}

	public Cursor select(String table, String where) {
		Cursor cursor = query(table, where);
		// Returns the cursor on its first row, or closes it and returns null when nothing matches;
		// the caller closes a returned cursor.
		if (cursor.moveToFirst())
			return cursor;
		cursor.close();
		return null;
	}

	public Cursor selectCount(String table, String where) {
		Cursor cursor = db.query(table, new String[] { "COUNT(*)" }, whereOrAll(where), null, null, null, null);
		// The count is the only row and column, read with getInt(0); the caller closes the cursor.
		cursor.moveToFirst();
		return cursor;
	}
}
