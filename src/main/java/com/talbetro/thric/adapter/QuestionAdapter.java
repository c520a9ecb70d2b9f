/*
 * Lists Question items in item_question and titles each row with its question number from the
 * position, so the first row reads 第1题; the questions' own contents are not shown.
 */
package com.talbetro.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetro.thric.model.Question;

import java.util.List;

import wudong.small.inn.one.R;

public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public QuestionAdapter(List<Question> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Question item) {
        helper.setText(R.id.title, "第" + (helper.getAdapterPosition() + 1) + "题");
    }
}
