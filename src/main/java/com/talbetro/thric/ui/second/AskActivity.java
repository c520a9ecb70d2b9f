/*
 * Runs a quiz screen that shows one Question at a time from a list and records the letter picked
 * for each question by its ID. initView reads the "type" and "pos" extras, wires the option views
 * and loads the list, then showCurrentQuestion draws the question at index. A click on an option
 * goes through selectAnswer, which stores the letter, raises a score counter, disables the options
 * and marks the right and wrong choices. The previous and next buttons and each closed ad move
 * index and redraw, and a question already answered is redrawn from the answers map without being
 * counted again. Question text is rendered as HTML whose images Glide fetches in the background.
 */
package com.talbetro.thric.ui.second;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.model.Question;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wudong.small.inn.one.R;

@SuppressLint("NonConstantResourceId")
public class AskActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.optionA)
    QMUIAlphaTextView optionA;
    @BindView(R.id.optionB)
    QMUIAlphaTextView optionB;
    @BindView(R.id.optionC)
    QMUIAlphaTextView optionC;
    @BindView(R.id.optionD)
    QMUIAlphaTextView optionD;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.update_right)
    TextView update_right;
    @BindView(R.id.update_rong)
    TextView update_wrong;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Stays empty unless loadQuestions is called with type 1, which replaces it with
     * Question.getData().
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Starts from the "pos" extra, which is -1 when missing, and must lie in 0..questions.size()-1
     * whenever showCurrentQuestion reads it.
     */
    private int index = 0;//当前第几题
    private int type = -1;
    /**
     * Maps a question ID to the letter chosen for it; showCurrentQuestion checks it to redraw an
     * answered question locked, and a later pick for the same ID overwrites the entry.
     */
    private final Map<Integer, String> answers = new HashMap<>();
    private Question currentQuestion;
    /**
     * Both counters move only on live clicks; redrawing a stored answer leaves them alone, so
     * revisiting a question does not count it twice.
     */
    private int wrongCount = 0;
    private int rightCount = 0;
    /**
     * Cancelled in onBackClick when it is not null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Reads the option fields, so it must run after the views are bound; initView calls it before
     * loading the questions.
     */
    private void bindOptionClicks() {
        optionA.setOnClickListener(v -> onOptionAClick(v));
        optionB.setOnClickListener(v -> onOptionBClick(v));
        optionC.setOnClickListener(v -> onOptionCClick(v));
        optionD.setOnClickListener(v -> onOptionDClick(v));
    }

    /**
     * Stores answer under the current question's ID and compares it to AnswerTrue ignoring case;
     * with animate false, as used when redrawing, the score stays as it is. The right option gets
     * the selected background and a wrong pick gets the other one: with AnswerTrue "B" and answer
     * "C", both B and C are marked and wrongCount goes up by one.
     */
    private void selectAnswer(String answer, boolean animate) {
        answers.put(currentQuestion.ID, answer);

        boolean isCorrect = currentQuestion.AnswerTrue.equalsIgnoreCase(answer);
        if (animate)
            updateScore(isCorrect);

        setOptionsEnabled(false); //禁用点击
        AppCompatTextView optionToHighlight = null;
        // Unlike the comparison above, this switch matches only the uppercase letters A to D, so
        // any other AnswerTrue leaves every option unmarked.
        switch (currentQuestion.AnswerTrue) {
            case "A":
                optionToHighlight = optionA;
                break;
            case "B":
                optionToHighlight = optionB;
                break;
            case "C":
                optionToHighlight = optionC;
                break;
            case "D":
                optionToHighlight = optionD;
                break;
        }
        if (optionToHighlight != null) {
            optionToHighlight.setBackgroundResource(R.mipmap.ask_item_double_sel);
        }

        // Reached only on a wrong pick, so the chosen letter differs from the right one and the
        // right option's mark stays in place.
        if (!isCorrect) {
            optionToHighlight = null;
            switch (answer) {
                case "A":
                    optionToHighlight = optionA;
                    break;
                case "B":
                    optionToHighlight = optionB;
                    break;
                case "C":
                    optionToHighlight = optionC;
                    break;
                case "D":
                    optionToHighlight = optionD;
                    break;
            }
            if (optionToHighlight != null) {
                optionToHighlight.setBackgroundResource(R.mipmap.ask_item_double_nor);
            }
        }

    }

    /**
     * Each option handler passes its letter with animate true so the pick counts toward the score;
     * selectAnswer has already disabled the options by then.
     */
    private void onOptionAClick(View view) {
        selectAnswer("A", true);
        setOptionsEnabled(false);
    }

    private void onOptionBClick(View view) {
        selectAnswer("B", true);
        setOptionsEnabled(false);
    }

    private void onOptionCClick(View view) {
        selectAnswer("C", true);
        setOptionsEnabled(false);
    }

    private void onOptionDClick(View view) {
        selectAnswer("D", true);
        setOptionsEnabled(false);
    }

    /**
     * Stops the timer, if one is set, before closing the screen.
     */
    private void onBackClick(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Any type other than 1 leaves the list as it was before the question at index is shown.
     */
    private void loadQuestions(int type) {
        if (type == 1) {
            questions = Question.getData();
        }
        showCurrentQuestion();
    }

    private void setOptionsEnabled(boolean enable) {
        optionA.setEnabled(enable);
        optionB.setEnabled(enable);
        optionC.setEnabled(enable);
        optionD.setEnabled(enable);
    }

    /**
     * initView reads these extras back: type chooses whether the question set is loaded and pos is
     * the first question shown.
     */
    public static void start(Context context, int type, int pos) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    /**
     * Increments only the counter matching the result and writes its new value into the matching
     * text view.
     */
    @SuppressLint("SetTextI18n")
    private void updateScore(boolean isRight) {
        if (isRight) {
            rightCount++;
            update_right.setText(rightCount + "");
        } else {
            wrongCount++;
            update_wrong.setText(wrongCount + "");
        }
    }

    /**
     * The plain text set first stays until the HTML version replaces it; GlideImageGetter supplies
     * the HTML images as empty drawables that fill in once loaded.
     */
    private void showQuestionText() {
        tvQuestion.setText(currentQuestion.Question);

        Html.ImageGetter imageGetter = new GlideImageGetter();
        tvQuestion.setText(Html.fromHtml(currentQuestion.Question, imageGetter, null));
    }

    @SuppressLint("SetTextI18n")
    private void showCurrentQuestion() {
        // index must be within the list; List.get throws for -1, as when "pos" was missing, or for
        // any index on an empty list.
        currentQuestion = questions.get(index);

        // TextUtils.isEmpty treats null and "" alike, so either hides the image view.
        if (TextUtils.isEmpty(currentQuestion.img))
            img.setVisibility(View.GONE);
        else {
            img.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(currentQuestion.img)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(img);
        }

        // Clearing backgrounds and selection first keeps the previous question's marks from
        // carrying over to this one.
        optionA.setBackgroundResource(R.mipmap.ask_option);
        optionB.setBackgroundResource(R.mipmap.ask_option);
        optionC.setBackgroundResource(R.mipmap.ask_option);
        optionD.setBackgroundResource(R.mipmap.ask_option);


        optionA.setSelected(false);
        optionB.setSelected(false);
        optionC.setSelected(false);
        optionD.setSelected(false);

        // A stored answer is replayed with animate false, so the marks come back while the
        // counters stay the same.
        if (answers.containsKey(currentQuestion.ID)) {
            selectAnswer(answers.get(currentQuestion.ID), false);
            setOptionsEnabled(false);
        } else {
            setOptionsEnabled(true);
        }

        showQuestionText();
        optionA.setText("A : " + currentQuestion.An1);
        optionB.setText("B : " + currentQuestion.An2);
        optionC.setText("C : " + currentQuestion.An3);
        // Option C is shown for every question, while D is hidden when An4 is null or empty,
        // leaving three choices.
        optionC.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(currentQuestion.An4)) {
            optionD.setText("D : " + currentQuestion.An4);
            optionD.setVisibility(View.VISIBLE);
        } else {
            optionD.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void initView() {
        // Both extras fall back to -1 when absent.
        type = getIntent().getIntExtra("type", -1);
        index = getIntent().getIntExtra("pos", -1);
        topBar.setTitle("答题乐园");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        bindOptionClicks();
        loadQuestions(type);

        showBannerAds(bannerView, bannerView2);
    }

    /**
     * Each closed ad moves one question forward; at the last question it stays there.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        if (index < questions.size() - 1) {
            index++;
        }
        // Redraws even when index is already at the end, so the last question is simply shown
        // again.
        showCurrentQuestion();

    }

    /**
     * Moves one question back or forward; at index 0 "previous", and at the last index "next",
     * only show a tip and leave index alone. With four questions and index 3, next shows the tip,
     * while previous sets index to 2 and redraws.
     */
    @OnClick({R.id.tvPre, R.id.tvNext})
    public void onViewClick(View v) {
        int pos = index;
        switch (v.getId()) {
            case R.id.tvPre:
                pos = index;
                if (pos == 0) {
                    showTip(topBar, "已经是第一题了");
                    return;
                } else {
                    pos -= 1;
                }
                break;
            case R.id.tvNext:
                if (index == questions.size() - 1) {
                    showTip(topBar, "已经是最后一题了");
                    return;
                } else {
                    pos += 1;
                }
                break;
            default:
                return;
        }
        // index changes only after the bounds checks above have passed.
        index = pos;
        showCurrentQuestion();
    }

    // Loads images of the question's HTML into a drawable that is filled in once the bitmap arrives
    private class GlideImageGetter implements Html.ImageGetter {
        /**
         * Returns an empty LevelListDrawable at once and lets Glide load the bitmap; Html keeps
         * this same drawable in the text, so filling it in later changes what is drawn.
         */
        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable d = new LevelListDrawable();
            RequestBuilder<Bitmap> bitmapImageRequestBuilder = Glide.with(activity).asBitmap();
            bitmapImageRequestBuilder.load(source);
            bitmapImageRequestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable drawable) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                        d.addLevel(1, 1, drawable);
                        // The bounds are a fixed 100 by 100 dp square, whatever the bitmap's own
                        // size.
                        d.setBounds(0, 0, QMUIDisplayHelper.dp2px(activity, 100), QMUIDisplayHelper.dp2px(activity, 100));
                        d.setLevel(1);
                        tvQuestion.invalidate();
                        // Setting the same text again makes the TextView lay out its spans anew,
                        // so the new bounds and level show up.
                        tvQuestion.setText(tvQuestion.getText());
                    }
                }
            });
            return d;
        }
    }

}
