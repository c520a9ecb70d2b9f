/*
 * Runs a picture quiz: it builds questions for the requested type, shows one question's image and
 * answer options at a time, and checks a tapped option against the stored answer index. initView
 * reads the "type" and "pos" extras that Companion.start puts in the intent and wires the buttons.
 * It then calls initList, which calls loadData. loadData fills dataModels, turns them into
 * guessModels and shows the question at position. The previous, next and detail buttons and the
 * answer dialog share position, maxIndex and currentGuess, and showCurrentGuess must run after
 * every change to position.
 */
package com.talbetro.thric.ui.second;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.adapter.GuessAdapter;
import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.model.GuessModel;
import com.talbetro.thric.util.DataManager;
import com.talbetro.thric.util.GuessUtil;
import com.talbetro.thric.view.DialogAdd;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import wudong.small.inn.one.R;

public final class GuessActivity extends AdActivity {
  /**
   * Index of the chosen record within the slice of DataManager.queryData() that type picks; -1
   * when the intent has no "pos" extra.
   */
  private int checkPos;
  private List<DataModel> dataModels = new ArrayList();
  private List<GuessModel> guessModels = new ArrayList<GuessModel>();
  /**
   * Last valid index into guessModels, set to size minus 1 after loading; the next button and the
   * answer dialog stop here.
   */
  private int maxIndex;
  /**
   * Index of the question on screen, starting at 0; it stays within 0..maxIndex because the
   * buttons and the dialog refuse to move past either end.
   */
  private int position;
  /**
   * Question kind 0 to 3 from the intent; it is -1 until initView reads it, and any value outside
   * 0..3 adds no records in loadData.
   */
  private int type = -1;
  /**
   * Created lazily by findViewCached; maps a view id to its view.
   */
  private HashMap findViewCache;
  private GuessAdapter adapter = new GuessAdapter();
  /**
   * Question now on screen; the item click and the detail button read it, and it is null until the
   * first showCurrentGuess.
   */
  private GuessModel currentGuess;

  /**
   * Entry point other screens use to open this one with a type and a position, as IdiomActivity
   * does.
   */
  public static final GuessActivity.Companion Companion = new GuessActivity.Companion();

  private final void initList() {
    RecyclerView listView = (RecyclerView)this.findViewCached(R.id.list2);
    listView.setLayoutManager(new LinearLayoutManager(this.activity));
    listView.setAdapter(this.adapter);

    this.adapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            GuessModel guess = GuessActivity.this.currentGuess;
            // the option at the answer's index is the right one
            if (guess != null && guess.mAddGuessModel != null && guess.mAddGuessModel.pos == position) {
                  // A right answer opens DialogAdd; a wrong one only shows the toast below and
                  // keeps the same question.
                  DialogAdd dialog = new DialogAdd(GuessActivity.this.activity);
                  dialog.setOnChoiceListener(new DialogAdd.OnChoiceListener() {
                      @Override
                      public final void onChoice(int i) {
                        switch(i) {
                            case 0:
                                GuessActivity.this.finish();
                                break;
                            case 1:
                                // Choice 1 repeats the next button's logic: at maxIndex it only
                                // shows a toast, otherwise it advances one and redraws.
                                if (GuessActivity.this.position == GuessActivity.this.maxIndex) {
                                    Toast.makeText(GuessActivity.this, "已经是最后一个了", Toast.LENGTH_SHORT).show();
                                } else {
                                    GuessActivity.this.position = GuessActivity.this.position + 1;
                                    GuessActivity.this.showCurrentGuess();
                                }
                                break;
                            default:
                                break;
                        }
                      }
                  });
                  dialog.show();
            } else {
                  Toast.makeText(GuessActivity.this, "您猜错了", Toast.LENGTH_SHORT).show();
            }
        }
    });
    // Called last, so the list and its click listener exist before loadData fills them.
    this.loadData();
  }

  private final void loadData() {
    // Clears earlier records so a reload does not stack questions; the type 3 branch replaces the
    // list outright.
    this.dataModels.clear();
    Log.d("89757", "initData: " + this.checkPos);
    this.showLoading("问题加载中...");
    ((QMUITopBarLayout)this.findViewCached(R.id.topBar)).post(new Runnable() {
        @Override
        public final void run() {
            // each guess type takes its questions from its own part of the data
            switch(GuessActivity.this.type) {
                case 0: {
                  ((QMUITopBarLayout)GuessActivity.this.findViewCached(R.id.topBar)).setTitle("猜剧情");
                  ((TextView)GuessActivity.this.findViewCached(R.id.tv2)).setText("根据影视图片选择该影视的剧情？");
                  // Types 0 and 1 use checkPos inside a slice: with checkPos 3, type 0 takes
                  // overall record 53 (slice 50..99) and type 1 takes record 103 (slice 100..189).
                  GuessActivity.this.dataModels.add(DataManager.queryData().subList(50, 100).get(GuessActivity.this.checkPos));
                  break;
                }
                case 1: {
                  ((QMUITopBarLayout)GuessActivity.this.findViewCached(R.id.topBar)).setTitle("猜剧情");
                  ((TextView)GuessActivity.this.findViewCached(R.id.tv2)).setText("根据影视图片选择该影视的剧情？");
                  GuessActivity.this.dataModels.add(DataManager.queryData().subList(100, 190).get(GuessActivity.this.checkPos));
                  break;
                }
                case 2: {
                  ((QMUITopBarLayout)GuessActivity.this.findViewCached(R.id.topBar)).setTitle("猜成语");
                  ((TextView)GuessActivity.this.findViewCached(R.id.tv2)).setText("根据图片猜猜是哪个成语？");
                  // Type 2 uses checkPos as a direct index into the full list. This matches the
                  // grid position IdiomActivity passes, since that grid lists the same queryData()
                  // records.
                  GuessActivity.this.dataModels.add(DataManager.queryData().get(GuessActivity.this.checkPos));
                  break;
                }
                case 3: {
                  ((QMUITopBarLayout)GuessActivity.this.findViewCached(R.id.topBar)).setTitle("猜类型");
                  ((TextView)GuessActivity.this.findViewCached(R.id.tv2)).setText("根据图片猜猜该电影属于什么类型？");
                  // Type 3 ignores checkPos and quizzes on the whole queryDataType() list.
                  GuessActivity.this.dataModels = DataManager.queryDataType();
                  break;
                }
                default:
                  break;
            }

            GuessActivity.this.guessModels = GuessUtil.getGuess(GuessActivity.this.dataModels, GuessActivity.this.type);
            // Derived from the question count: with 10 questions maxIndex is 9, and the next
            // button stops at the tenth.
            GuessActivity.this.maxIndex = GuessActivity.this.guessModels.size() - 1;
            GuessActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                  GuessActivity.this.dismissLoadingDialog();
                  // position is still 0 on the first load, so the first question is shown.
                  GuessActivity.this.showCurrentGuess();
                }
            });
        }
    });
  }

  private final void showCurrentGuess() {
    // Stored before drawing, so the item click and the detail button check the question that is on
    // screen.
    this.currentGuess = this.guessModels.get(this.position);
    Glide.with(this.activity).load(this.currentGuess != null ? this.currentGuess.img : null).into((QMUIRadiusImageView2)this.findViewCached(R.id.image));
    // The options replace the adapter's list, so the position passed to the click listener is the
    // option index compared with mAddGuessModel.pos.
    this.adapter.setList(this.guessModels.get(this.position).mAddGuessModel.options);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_guess;
  }

  @Override
  protected void initView() {
    ((QMUITopBarLayout)this.findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            GuessActivity.this.finish();
        }
    });
    this.getIntent().getStringExtra("title");
    // Both extras must be read before initList at the end, because loadData switches on type and
    // indexes with checkPos.
    this.type = this.getIntent().getIntExtra("type", -1);
    this.checkPos = this.getIntent().getIntExtra("pos", -1);
    ((QMUIAlphaImageButton)this.findViewCached(R.id.btnPrev)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            // Previous stops at 0 with a toast; otherwise it steps back one and redraws.
            if (GuessActivity.this.position == 0) {
                Toast.makeText(GuessActivity.this, "已经是第一个了", Toast.LENGTH_SHORT).show();
            } else {
                GuessActivity.this.position = GuessActivity.this.position - 1;
                GuessActivity.this.showCurrentGuess();
            }
        }
    });
    ((QMUIAlphaImageButton)this.findViewCached(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            if (GuessActivity.this.position == GuessActivity.this.maxIndex) {
                Toast.makeText(GuessActivity.this, "已经是最后一个了", Toast.LENGTH_SHORT).show();
            } else {
                GuessActivity.this.position = GuessActivity.this.position + 1;
                GuessActivity.this.showCurrentGuess();
            }
        }
    });
    ((QMUIAlphaImageButton)this.findViewCached(R.id.btnDetail)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            GuessModel guess = GuessActivity.this.currentGuess;
            // Opens the detail screen for the record behind the current question, or passes null
            // if no question is shown yet.
            DbDetailActivity.start(GuessActivity.this.activity, guess != null ? guess.mDataModel : null);
        }
    });
    this.initList();
  }

  /**
   * Looks each id up once and keeps the result. A null result is stored too, but it reads the same
   * as a missing entry, so that id is looked up again on the next call.
   */
  public View findViewCached(int resourceId) {
    if (this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }

    View view = (View)this.findViewCache.get(resourceId);
    if (view == null) {
      view = this.findViewById(resourceId);
      this.findViewCache.put(resourceId, view);
    }

    return view;
  }

  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context, int type, int pos) {
      // Does nothing for a null context; otherwise it starts GuessActivity with "pos" and "type"
      // as intent extras, the keys initView reads.
      if (context != null) {
        Pair[] params = new Pair[]{TuplesKt.to("pos", pos), TuplesKt.to("type", type)};
        AnkoInternals.internalStartActivity(context, GuessActivity.class, params);
      }
    }
  }
}
