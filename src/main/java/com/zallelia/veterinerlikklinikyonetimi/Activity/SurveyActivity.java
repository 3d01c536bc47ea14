/*
 * Runs a paged questionnaire. On creation it asks WebServiceRequest for the survey. When the
 * response arrives, getRequestFinished parses its JSON content into Survey questions and builds
 * one QuestionFragment per question inside a ViewPager that is linked to a PageControl. Each
 * question has a SurveyResult at the same index in SurveyResultList, which the answer selection
 * and deselection callbacks update. The pager moves on by itself after an answer. Pressing send
 * posts the result list and sets flag, so a later successful getRequestFinished is treated as the
 * send confirmation rather than as survey data.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidpagecontrol.PageControl;
import com.zallelia.veterinerlikklinikyonetimi.Adapter.ViewPagerAdapter;
import com.zallelia.veterinerlikklinikyonetimi.Fragment.QuestionFragment;
import com.zallelia.veterinerlikklinikyonetimi.Helper.EnumList;
import com.zallelia.veterinerlikklinikyonetimi.Helper.JDATA;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Survey;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SurveyMod;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SurveyResult;
import com.zallelia.veterinerlikklinikyonetimi.R;
import com.zallelia.veterinerlikklinikyonetimi.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SurveyActivity extends AppCompatActivity implements QuestionFragment.OnItemSelectedListener,
        WebServiceRequest.WebServiceRequestListener, ViewPager.OnPageChangeListener {

    PageControl pageControl;
    /**
     * Questions in display order. The parsed response replaces the whole list, so it must be
     * filled before createQuestionFragment runs.
     */
    ArrayList<Survey> QuestionList = new ArrayList<Survey>();
    /**
     * Kept parallel to QuestionList: entry i holds the chosen answer for question i, and this list
     * is what sendButtonClick posts.
     */
    List<SurveyResult> SurveyResultList = new ArrayList<>();

    ViewPager viewPager;
    WebServiceRequest webServiceRequest;
    ImageButton leftArrowButton, rightArrowButton;

    /**
     * Position of the page now shown. Only onPageSelected updates it, and the arrow buttons step
     * from it.
     */
    int pageIndex;
    JDATA jdata;
    AlertDialog.Builder builder;
    SharedPreferences preferences;
    Button sendSurveyButton;
    /**
     * False while questions are loading. sendButtonClick sets it to true so that
     * getRequestFinished switches from parsing questions to confirming the send.
     */
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        viewPager = findViewById(R.id.pager);
        pageControl = findViewById(R.id.page_control);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        leftArrowButton = findViewById(R.id.leftArrowButton);
        rightArrowButton = findViewById(R.id.rightArrowButton);
        sendSurveyButton = findViewById(R.id.btnSendSurvey);
        // Everything after the layout waits for the network callback, so the pager stays empty
        // until getRequestFinished succeeds.
        getSurvey();
    }

    private void getSurvey() {
        // Kept in a field because the callbacks read its jdata and sendButtonClick reuses it for
        // the post.
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.getSurvey();
    }

    /**
     * Builds one fragment per question, passing each its index and the total count, and appends a
     * SurveyResult for each, so both lists end with the same size and order. Each result is keyed
     * by the IDSurvey of the question's first option, so a question with an empty option list
     * throws here.
     */
    private void createQuestionFragment() {
        int questionIndex = 0;
        ArrayList<QuestionFragment> questionFragmentList = new ArrayList<QuestionFragment>();
        for (Survey question : QuestionList) {
            QuestionFragment questionFragment = new QuestionFragment();
            questionFragment.questionIndex = questionIndex;
            questionFragment.questionCount = QuestionList.size();
            questionFragment.question = question;
            questionFragmentList.add(questionFragment);
            SurveyResult result = new SurveyResult(question.getModList().get(0).getIDSurvey());
            SurveyResultList.add(result);
            questionIndex++;
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this, QuestionList, questionFragmentList);
        viewPager.setAdapter(adapter);
        // Registering this activity as the listener lets onPageSelected track pageIndex and the
        // button visibility.
        viewPager.addOnPageChangeListener(this);
        pageControl.setViewPager(viewPager);
        pageControl.setPosition(0);
    }

    /**
     * Moves one page back from pageIndex. The left arrow is hidden on the first page, so it does
     * not normally ask for index -1.
     */
    public void leftButtonClick(View view) {
        pageControl.setPosition(pageIndex - 1);
    }

    /**
     * Moves one page forward. The right arrow is hidden on the last page.
     */
    public void rightButtonClick(View view) {
        pageControl.setPosition(pageIndex + 1);
    }

    @Override
    public void onItemSelected(SurveyMod survey, final int questionIndex) {
        SurveyResultList.get(questionIndex).setMod(survey.getMod());
        if (questionIndex < QuestionList.size() - 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Steps from questionIndex, not pageIndex, so it advances relative to the
                    // answered question even if the user swiped during the delay.
                    pageControl.setPosition(questionIndex + 1);
                }
            }, 750);
        }
    }

    @Override
    public void onItemDeSelected(SurveyMod survey, int questionIndex) {
        // An empty mod marks the question as unanswered again; the SurveyResult entry itself stays
        // in the list.
        SurveyResultList.get(questionIndex).setMod("");
    }

    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        if (jdata.getStatus() == EnumList.Status.Failed.Value) {
            getRequestFailed(getString(R.string.app_error_message), getString(R.string.app_error_message));
        } else {
            if (jdata.getStatus() == EnumList.Status.Exception.Value) {
                getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
            } else {
                if (flag) {
                    builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.survey_send_success));
                    // Stores true in MyPreferences, with the survey_date string as the key, so
                    // other screens can see that the survey was submitted. apply writes
                    // asynchronously.
                    preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(getString(R.string.survey_date), true);
                    editor.apply();
                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SurveyActivity.this.finish();
                        }
                    });
                    // Not cancelable, so the only way out is OK, which closes the activity.
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    String content = jdata.getContent();
                    // Replaces the list with the JSON array parsed into Survey objects, then
                    // builds the pages from it.
                    QuestionList = new Gson().fromJson(content, new TypeToken<List<Survey>>() {
                    }.getType());
                    createQuestionFragment();
                }
            }
        }
    }

    @Override
    public void getRequestFailed(String errorMessage, String errorTitle) {
        builder = new AlertDialog.Builder(this);
        builder.setTitle(errorTitle);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void postRequestFinished() {
        jdata = webServiceRequest.jdata;
        if (jdata.getStatus() == EnumList.Status.Failed.Value) {
            getRequestFailed(getString(R.string.app_error_message), getString(R.string.app_error_message));
        } else {
            if (jdata.getStatus() == EnumList.Status.Exception.Value) {
                getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
            } else {
                builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.survey_send_success));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
            }
        }
    }

    @Override
    public void postRequestFailed(String errorMessage, String errorTitle) {
        getRequestFailed(errorMessage, errorTitle);
    }

    /**
     * Posts every SurveyResult, including unanswered ones, and then sets flag so that the next
     * successful getRequestFinished is handled as the confirmation.
     */
    public void sendButtonClick(View view) {
        webServiceRequest.postSurveyResult(SurveyResultList);
        flag = true;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        this.pageIndex = position;
        if (pageIndex == QuestionList.size() - 1) {
            sendSurveyButton.setVisibility(View.VISIBLE);
            leftArrowButton.setVisibility(View.VISIBLE);
            rightArrowButton.setVisibility(View.INVISIBLE);
        } else if (pageIndex == 0) {
            sendSurveyButton.setVisibility(View.INVISIBLE);
            leftArrowButton.setVisibility(View.INVISIBLE);
            rightArrowButton.setVisibility(View.VISIBLE);
        } else {
            leftArrowButton.setVisibility(View.VISIBLE);
            rightArrowButton.setVisibility(View.VISIBLE);
            sendSurveyButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
