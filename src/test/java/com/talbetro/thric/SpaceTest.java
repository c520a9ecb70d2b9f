/*
 * Lays out a RecyclerView with a GridLayoutManager in a visible activity, using section items
 * where 'h' marks a header. It then asks a decoration for each laid-out child's offsets.
 * Rect.toShortString prints the offsets as [left,top][right,bottom], so each expected string lists
 * one rect per child in layout order. The adapter is shared, so setList on it changes what an
 * existing grid shows.
 */
package com.talbetro.thric;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetro.thric.space.GridItemDecoration;
import com.talbetro.thric.space.GridSectionAverageGapItemDecoration;
import com.talbetro.thric.space.GridSpacingItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid decorations' offsets, laid out on a grid of section items in a shown activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceTest {
    /**
     * The items bind no data, because only their positions and header flags matter to the
     * decorations.
     */
    private final BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter =
            new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, SectionEntity item) {
                }
            };

    /**
     * Items for the given row kinds: 'h' a section header, any other letter an item.
     */
    private static List<SectionEntity> items(String kinds) {
        List<SectionEntity> list = new ArrayList<>();
        for (char kind : kinds.toCharArray()) {
            // The lambda implements the entity's single method, which reports a header when kind
            // is 'h'.
            list.add(() -> kind == 'h');
        }
        return list;
    }

    private RecyclerView grid(int spans, RecyclerView.ItemDecoration decor, String kinds) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView rv = new RecyclerView(activity, null);
        rv.setLayoutManager(new GridLayoutManager(activity, spans));
        rv.addItemDecoration(decor);
        adapter.setList(items(kinds));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // idle lets the layout run so that the children exist before offsets are read.
        AppTest.idle();
        return rv;
    }

    private static String offsets(RecyclerView rv, RecyclerView.ItemDecoration decor) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            Rect rect = new Rect();
            // No RecyclerView.State is passed, so offsets come from the parent, the child and the
            // adapter.
            decor.getItemOffsets(rect, rv.getChildAt(i), rv, null);
            out.append(rect.toShortString()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void sectionGapsAreEqualAcrossFourColumnsAndFollowNewData() {
        GridSectionAverageGapItemDecoration decor = new GridSectionAverageGapItemDecoration(4, 2, 10, 3);
        RecyclerView rv = grid(4, decor, "hiiiii");
        // Edges 10, every gap between columns 4: -2 + 6, 2 + 2, 6 - 2; the last row ends at 3.
        assertEquals("[0,0][0,0] [10,3][-2,0] [6,3][2,0] [2,3][6,0] [-2,3][10,0] [10,2][-2,3]",
                offsets(rv, decor));

        adapter.setList(items("hiihi"));
        AppTest.idle();
        // After "hiihi", each header has zero offsets and each item row ends with bottom 3.
        assertEquals("[0,0][0,0] [10,3][-2,3] [6,3][2,3] [0,0][0,0] [10,3][-2,3]", offsets(rv, decor));
    }

    @Test
    public void spacingSkipsTheHeaderAndDividerTheFirstItem() {
        GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(3, 6, 8, true, 1);
        RecyclerView rv = grid(3, spacing, "hiiii");
        // The header gets no offsets. In each item row, left plus right is 8 (6 + 2, 4 + 4, 2 +
        // 6). The fourth item starts the second row and gets top 0.
        assertEquals("[0,0][0,0] [6,8][2,6] [4,8][4,6] [2,8][6,6] [6,0][2,6]", offsets(rv, spacing));

        GradientDrawable line = new GradientDrawable();
        line.setSize(5, 3);
        GridItemDecoration divider = new GridItemDecoration(line, LinearLayout.VERTICAL);
        // Each item's bottom offset of 3 matches the drawable height from setSize(5, 3), and the
        // header gets none.
        assertEquals("[0,0][0,0] [0,3][0,0] [0,3][0,0] [0,3][0,0] [0,3][0,0]", offsets(rv, divider));
    }
}
