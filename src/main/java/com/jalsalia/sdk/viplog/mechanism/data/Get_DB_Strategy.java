/*
 * SQLite-backed DataStrategyImpl. cache serializes the public fields of each log object to JSON on
 * a shared vip_record looper thread and inserts the result into a capped table. send takes the
 * first row the query returns, deletes it and hands it to an IUploader. A failed upload is written
 * back with its attempt count raised until the retry limit is reached. The LogDataHelper methods
 * are synchronized, and CacheRunner and save also lock the helper, so recording and the uploader
 * callbacks do not interleave.
 */
package com.jalsalia.sdk.viplog.mechanism.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.jalsalia.sdk.viplog.Function;
import com.jalsalia.sdk.viplog.mechanism.DataStrategy;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

import org.json.JSONObject;

/**
 * 数据库型策略
 */
public class Get_DB_Strategy implements DataStrategy.DataStrategyImpl {
	
	private static final String RECORD = "vip_record";
	
	private LogDataHelper helper;
	private HandlerThread record_th;
	private Handler handler;
	private Function.IUploader uploader;
	/**
	 * The stored count starts at 0 and a failed row is re-queued only while its count is below 4.
	 * For example, count 3 is re-written as 4, and a row at 4 that fails is dropped, which allows
	 * five attempts in all.
	 */
	private static final int RETRY = 5;
	
	/**
	 * Reuses any live HandlerThread named vip_record, so several instances share one recording
	 * queue; otherwise it starts a new one.
	 */
	private HandlerThread initRecorder() {
		HandlerThread t = null;
		Set<Thread> threads = Thread.getAllStackTraces().keySet();
		for (Thread thread : threads) {
			if (thread instanceof HandlerThread
					&& RECORD.equals(thread.getName())) {
				t = (HandlerThread) thread;
				break;
			}
		}
		if (t == null) {
			t = new HandlerThread(RECORD);
			t.start();
		}
		return t;
	}
	
	public Get_DB_Strategy(Context context) {
		this(context, new Function.AqueryGet(context));
	}
	
	public Get_DB_Strategy(Context context, Function.IUploader u) {
		uploader = u;
		record_th = initRecorder();
		handler = new Handler(record_th.getLooper());
		helper = new LogDataHelper(context);
	}
	
	@Override
	public void cache(Object log) {
		// Returns at once; serialization and the insert run later on the recorder thread, in
		// posting order.
		handler.post(new CacheRunner(helper, log, uploader));
	}
	
	@Override
	public void save() {
		// Taking the helper lock waits for any CacheRunner record-and-statistics step in progress
		// before onEnd runs. The database is then closed, and a later helper call reopens it
		// through getReadableDatabase.
		synchronized (helper) {
			uploader.onEnd();
		}
		helper.close();
	}
	
	@Override
	public void send() {
		// get deletes the row before the upload, so the entry is out of the table while it is
		// being sent. On failure it is recorded again as a new row.
		LogDatas logDatas = helper.get();
		if (logDatas != null && logDatas.data != null) {
			boolean status = false;
			try {
				// The upload result is cast to a string and passed to status to decide success.
				// Any exception leaves status false and counts as a failure, while an exception
				// from extra alone does not change the outcome.
				String extra = (String) uploader.upload(logDatas);
				status = uploader.status(extra);
				try {
					uploader.extra(extra);
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
			if (!status) {
				if (logDatas.times < RETRY - 1) {
					// Re-recorded with the extra marker repeat. If the table is already at
					// MAX_SIZE the insert is skipped and the entry is lost.
					helper.record(logDatas.data, ++logDatas.times, "repeat");
				}
			}
		}
	}
	
	@Override
	public boolean empty() {
		return helper.empty();
	}
	
	private static class CacheRunner implements Runnable {
		
		private LogDataHelper helper;
		private Object log;
		private Function.IUploader uploader;
		
		public CacheRunner(LogDataHelper helper, Object log, Function.IUploader u) {
			this.log = log;
			this.helper = helper;
			this.uploader = u;
		}
		
		@Override
		public void run() {
			// Holding the helper lock stops save from running onEnd between the insert and the
			// statistics callback. Any exception, including one from serialization, silently drops
			// this log.
			synchronized (helper) {
				try {
					helper.record(getLogJson(log), 0, null);
					if (uploader != null)
						uploader.statistics(log);
				} catch (Exception e) {
				}
			}
		}
		
		/**
		 * 转换成json
		 * @throws Exception
		 */
		private String getLogJson(Object log) throws Exception {
			// Reads the public fields, inherited ones included, by reflection. A null value
			// becomes JSON null, and Integer and Long values are stored as numbers. For example,
			// public int a = 1 and public String b = null yield keys a:1 and b:null.
			JSONObject obj = new JSONObject();
			Class<?> clazz = log.getClass();
			Field[] fields = clazz.getFields();
			for (Field field : fields) {
				String key = field.getName();
				field = clazz.getField(key);
				Object value = field.get(log);
				if (value == null)
					obj.put(key, JSONObject.NULL);
				else if (value instanceof Integer)
					obj.put(key, Integer.parseInt(value.toString()));
				else if (value instanceof String)
					obj.put(key, value);
				else if (value instanceof Long)
					obj.put(key, Long.parseLong(value.toString()));
				else
					obj.put(key, value);
			}
			return obj.toString();
		}
	}

	
	/**
	 * One dequeued entry: the JSON text, how many failed attempts it has had, and the extra marker
	 * stored with it.
	 */
	public static class LogDatas {
		public String data;
		public int times;
		public String extra;
	}
	
	private static class LogDataHelper extends SQLiteOpenHelper {
		
		private static final String DB = "logcache";
		private static final int VERSION = 2;
		private static final String TAB = "cache";
		
		private static final String ID = "id";
		private static final String TIMES = "times";
		private static final String DATA = "data";
		private static final String EXTRA = "extra";
		/**
		 * Row cap: once the table holds 200 rows, record stops inserting, so new entries are
		 * dropped rather than old ones evicted.
		 */
		private static final int MAX_SIZE = 200;
		
		public LogDataHelper(Context context) {
			super(context, DB, null, VERSION);
			this.context = context;
		}
		
		@Override public void onCreate(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("create table if not exists ").append(TAB).append(" (")
					.append(ID).append(" integer primary key autoincrement, ")
					.append(TIMES).append(" integer, ").append(EXTRA).append(" text, ").append(DATA)
					.append(" text);");
			db.execSQL(sb.toString());
			// On first creation, deletes a leftover file under the app's files directory whose
			// name is the OLDER_PATH prefix plus the package name.
			File old_path = new File(context.getFilesDir().getAbsolutePath()
					+ OLDER_PATH + context.getPackageName());
			if (old_path.exists()) {
				old_path.delete();
			}
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Upgrading drops the table, discarding any cached entries; the new schema defaults
			// times to 0.
			db.execSQL("drop table if exists " + TAB);
			StringBuilder sb = new StringBuilder();
			sb.append("create table if not exists ").append(TAB).append(" (")
					.append(ID).append(" integer primary key autoincrement, ")
					.append(TIMES).append(" integer default 0, ").append(EXTRA).append(" text, ").append(DATA)
					.append(" text);");
			db.execSQL(sb.toString());
		}
		
		public synchronized void record(String data, int times, String extra) {
			try {
				SQLiteDatabase db = getReadableDatabase();
				// Counts rows by fetching all ids to enforce MAX_SIZE; null data or extra are
				// stored as empty strings.
				Cursor cursor = db.query(TAB, new String[] { ID }, null, null, null, null,
						null);
				if (cursor.getCount() < MAX_SIZE) {
					ContentValues values = new ContentValues();
					values.put(DATA, data == null ? "" : data);
					values.put(EXTRA, extra == null ? "" : extra);
					values.put(TIMES, times);
					db.insert(TAB, null, values);
				}
				cursor.close();
			}catch (Exception e){}
		}
		
		public synchronized boolean empty() {
			boolean isEmpty = true;
			try {
				SQLiteDatabase db = getReadableDatabase();
				Cursor rows = db.query(TAB, new String[] { ID }, null, null,
						null, null, null, "1");
				// Fetches at most one id; a null or empty cursor, or any exception, reports empty.
				isEmpty = rows == null || !rows.moveToFirst();
				rows.close();
			}catch (Exception e){}
			return isEmpty;
		}
		
		public synchronized LogDatas get() {
			LogDatas logData = null;
			try {
				SQLiteDatabase db = getReadableDatabase();
				Cursor cursor = db.query(TAB, new String[] { ID, TIMES, DATA, EXTRA }, null, null,
						null, null, null, "1");
				if (cursor != null && cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex(ID));
					int times = cursor.getInt(cursor.getColumnIndex(TIMES));
					String data = cursor.getString(cursor.getColumnIndex(DATA));
					String extra = cursor.getString(cursor.getColumnIndex(EXTRA));
					String whereClause = ID + " = ?";
					String[] whereArgs = new String[] { String.valueOf(id) };
					// An entry is returned only when its delete removed a row; otherwise, or on
					// any exception, the result is null.
					if (db.delete(TAB, whereClause, whereArgs) != 0) {
						logData = new LogDatas();
						logData.data = data;
						logData.extra = extra;
						logData.times = times;
					}
				}
				cursor.close();
			}catch (Exception e){}
			return logData;
		}
		
		@Override
		public synchronized void close() {
			super.close();
		}
		
		private static final String OLDER_PATH = "/vip_log_";
		
		private Context context;
	}
}
