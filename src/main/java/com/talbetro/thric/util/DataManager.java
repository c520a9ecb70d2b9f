/*
 * Reads the bundled text assets through App's context and turns their '|'-separated rows into
 * DataModel lists. Each query loads its asset on the first call and caches the list in a static
 * field under the class lock. It then hands back a copy, so callers may reorder or trim it without
 * touching the cache, though the DataModel objects are shared. readRows needs App.onCreate to have
 * run, and it throws IllegalStateException when an asset cannot be opened or read.
 */
package com.talbetro.thric.util;

import com.talbetro.thric.App;
import com.talbetro.thric.model.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rows bundled in assets, read once; each query returns a fresh list.
 */
public class DataManager {
    /**
     * The asset URL prefix; picture names from the rows are appended to it.
     */
    public static final String PIC = "file:///android_asset/pic/";

    private static List<DataModel> idioms;
    private static List<DataModel> types;
    private static List<DataModel> images;

    public static synchronized List<DataModel> queryData() {
        if (idioms == null) {
            idioms = loadTitled("idioms.txt");
        }
        return new ArrayList<>(idioms);
    }

    public static synchronized List<DataModel> queryDataType() {
        if (types == null) {
            types = loadTitled("genres.txt");
        }
        return new ArrayList<>(types);
    }

    /**
     * wallpapers.txt: one picture number a line (pic/w<n>.png), used as both img and content.
     */
    public static synchronized List<DataModel> queryImageData() {
        if (images == null) {
            List<DataModel> list = new ArrayList<>();
            for (String[] f : readRows("wallpapers.txt")) {
                String pic = PIC + "w" + f[0] + ".png";
                // The title numbers rows from 1 in file order; e.g. a first line of 3 gives
                // picture pic/w3.png.
                list.add(new DataModel(pic, "壁纸" + (list.size() + 1), pic));
            }
            images = list;
        }
        return new ArrayList<>(images);
    }

    /**
     * Rows "title|meaning|picture".
     */
    private static List<DataModel> loadTitled(String asset) {
        List<DataModel> list = new ArrayList<>();
        for (String[] f : readRows(asset)) {
            // Wraps the meaning in a paragraph tag so it can be shown as HTML.
            list.add(new DataModel(PIC + f[2], f[0], "<p>" + f[1] + "</p>"));
        }
        return list;
    }

    /**
     * The non-blank lines of an asset, split by '|' (empty fields kept).
     */
    public static List<String[]> readRows(String asset) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(asset), StandardCharsets.UTF_8))) {
            // Splitting with limit -1 keeps trailing empty fields, so a row ending in '|' still
            // has all its columns; e.g. "a||" gives three fields.
            return reader.lines().filter(line -> !line.trim().isEmpty())
                    .map(line -> line.split("\\|", -1)).collect(Collectors.toList());
        } catch (IOException | UncheckedIOException e) {
            // Also catches UncheckedIOException, which lines() throws when reading fails
            // mid-stream.
            throw new IllegalStateException("cannot read asset " + asset, e);
        }
    }
}
