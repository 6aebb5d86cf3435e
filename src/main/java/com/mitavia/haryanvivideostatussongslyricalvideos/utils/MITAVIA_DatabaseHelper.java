/*
 * Stores favourite text statuses in SQLite, in a single Favourites table inside the
 * FavouriteManager database. A row is written from a MITAVIA_Desc's name, image and description.
 * Rows are checked and removed by name, and getFavourites reads all of them back. Each public
 * method opens the database with getReadableDatabase or getWritableDatabase and keeps it in the db
 * field. A version change drops the table and recreates it, so stored favourites are lost.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_Desc;

import java.util.ArrayList;

public class MITAVIA_DatabaseHelper extends SQLiteOpenHelper {

    SQLiteDatabase db;
    //Favourite Table
    private static final String TABLE_FAVOURITE = "Favourites";
    private static final String FAV_ID = "fav_id";
    private static final String FAV_NAME = "fav_name";
    private static final String FAV_IMG = "fav_img";
    private static final String FAV_DESC = "fav_desc";

    /**
     * fav_id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out. fav_name
     * has no UNIQUE constraint, so adding the same name twice stores two rows.
     */
    String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE + "("
            + FAV_ID + " INTEGER PRIMARY KEY,"
            + FAV_NAME + " TEXT,"
            + FAV_IMG + " TEXT,"
            + FAV_DESC + " TEXT)";

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "FavouriteManager";


    public MITAVIA_DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_FAVOURITE_TABLE);
        // SQLiteOpenHelper calls this only when the database file does not exist yet, during the
        // first getReadableDatabase or getWritableDatabase call.
        db = sqLiteDatabase;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    public boolean isFavourite(String name) {
        boolean isFav;
        Cursor cursor = null;
        db = this.getReadableDatabase();
        try {
            // The name is bound as a query parameter. Any count above zero means it is a
            // favourite, so duplicate rows still give true.
            cursor = db.query(true, TABLE_FAVOURITE, new String[]{FAV_NAME}, FAV_NAME + "=?", new String[]{name}, null, null, null, null);
            int mCount = cursor.getCount();
            if (mCount > 0)
                isFav = true;
            else
                isFav = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isFav;
    }

    public void addFavourite(MITAVIA_Desc category) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FAV_NAME, category.getName());
        values.put(FAV_IMG, category.getImg());
        values.put(FAV_DESC, category.getDescription());


        // The row id that insert returns, which is -1 on failure, is not used.
        db.insert(TABLE_FAVOURITE, null, values);
    }

    public ArrayList<MITAVIA_Desc> getFavourites() {
        ArrayList<MITAVIA_Desc> favList = new ArrayList<MITAVIA_Desc>();
        String query = "SELECT  * FROM " + TABLE_FAVOURITE;
        Cursor cursor = null;
        db = this.getReadableDatabase();
        try {
            cursor = db.rawQuery(query, null);
            // On an empty table moveToFirst returns false, so an empty list comes back rather than
            // null.
            if (cursor.moveToFirst()) {
                do {
                    MITAVIA_Desc category = new MITAVIA_Desc();
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter.
                    int id = cursor.getColumnIndex(FAV_NAME);
                    String cat_name = cursor.getString(id);
                    id = cursor.getColumnIndex(FAV_DESC);
                    String cat_desc = cursor.getString(id);
                    id = cursor.getColumnIndex(FAV_IMG);
                    String cat_img = cursor.getString(id);

                    category.setName(cat_name);
                    category.setDescription(cat_desc);
                    category.setImg(cat_img);
                    favList.add(category);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return favList;
    }

    public void removeFavourite(String name) {
        db = this.getWritableDatabase();
        // Deletes every row with that name, so duplicates left by addFavourite all go in one call.
        db.delete(TABLE_FAVOURITE, FAV_NAME + "=?", new String[]{name});
    }

}
