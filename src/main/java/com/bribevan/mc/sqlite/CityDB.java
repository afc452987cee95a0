package com.bribevan.mc.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bribevan.mc.bean.City;

import java.util.ArrayList;
import java.util.List;

/** The city database (a file copied from the app's data), table city. */
public class CityDB {

    private final SQLiteDatabase db;

    public CityDB(Context context, String path) {
        db = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    /** Every city with its province, code and pinyin. */
    public List<City> getAllCity() {
        List<City> list = new ArrayList<City>();
        Cursor c = db.rawQuery("SELECT * from city", null);
        try {
            while (c.moveToNext()) {
                City city = new City();
                city.setProvince(c.getString(c.getColumnIndexOrThrow("province")));
                city.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                city.setNumber(c.getString(c.getColumnIndexOrThrow("number")));
                city.setFirstPY(c.getString(c.getColumnIndexOrThrow("firstpy")));
                city.setAllPY(c.getString(c.getColumnIndexOrThrow("allpy")));
                city.setAllFirstPY(c.getString(c.getColumnIndexOrThrow("allfirstpy")));
                list.add(city);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void closeCityDB() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
