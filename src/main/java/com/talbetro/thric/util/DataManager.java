package com.talbetro.thric.util;

import com.talbetro.thric.App;
import com.talbetro.thric.model.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's bundled rows, read from text files in assets (one row a line, fields split by '|'),
 * loaded once and cached. Each query hands out a fresh list, so callers may change it freely.
 */
public class DataManager {
    /** Where the placeholder pictures named by the rows live. */
    public static final String PIC = "file:///android_asset/pic/";

    private static List<DataModel> idioms;
    private static List<DataModel> types;
    private static List<DataModel> images;

    /** The idiom rows: title the idiom, content its meaning as HTML, img its picture. */
    public static synchronized List<DataModel> queryData() {
        if (idioms == null) {
            idioms = loadTitled("idioms.txt");
        }
        return new ArrayList<>(idioms);
    }

    /** The film genre rows used by the "guess the genre" questions, laid out like the idioms. */
    public static synchronized List<DataModel> queryDataType() {
        if (types == null) {
            types = loadTitled("genres.txt");
        }
        return new ArrayList<>(types);
    }

    /** The wallpaper rows: img the thumbnail, content the full-size picture. */
    public static synchronized List<DataModel> queryImageData() {
        if (images == null) {
            List<DataModel> list = new ArrayList<>();
            for (String[] f : readRows("wallpapers.txt")) {
                list.add(new DataModel(PIC + f[0], "壁纸" + (list.size() + 1), PIC + f[1]));
            }
            images = list;
        }
        return new ArrayList<>(images);
    }

    /** Rows of "title|meaning|picture". */
    private static List<DataModel> loadTitled(String asset) {
        List<DataModel> list = new ArrayList<>();
        for (String[] f : readRows(asset)) {
            list.add(new DataModel(PIC + f[2], f[0], "<p>" + f[1] + "</p>"));
        }
        return list;
    }

    /**
     * Reads an asset text file into rows of fields split by '|', skipping blank lines; empty
     * fields are kept.
     */
    public static List<String[]> readRows(String asset) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    rows.add(line.split("\\|", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + asset, e);
        }
        return rows;
    }
}
