/*
 * Displays a single survey question as a title, text lines and up to five radio buttons, and
 * reports the user's choices to the host activity. onAttach keeps the activity and onCreate
 * restores the question fields from the Bundle. onCreateView then fills the views and wires each
 * button to radioButtonClicked with its list position. That method toggles selectedIndex and calls
 * the selected or deselected callback with the chosen SurveyMod and questionIndex.
 */
package com.zallelia.veterinerlikklinikyonetimi.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Survey;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SurveyMod;
import com.zallelia.veterinerlikklinikyonetimi.R;
import com.google.gson.Gson;

/**
 * Shows one survey question with 2 to 5 answers; question must be set before the view is created,
 * and the host activity must implement OnItemSelectedListener. A fragment the system recreates
 * gets its question back from its saved state.
 */
public class QuestionFragment extends Fragment {
    /**
     * Its getModList() entries map by position onto buttons a to e.
     */
    public Survey question;
    /**
     * Sent as the position argument of both listener callbacks, so the host can tell which
     * question an answer belongs to.
     */
    public int questionIndex;
    public int questionCount;

    public interface OnItemSelectedListener {
        void onItemSelected(SurveyMod surveyMod, int position);
        void onItemDeSelected(SurveyMod mod,int position);
    }

    RadioButton aRadioButton,bRadioButton,cRadioButton,dRadioButton,eRadioButton;
    RadioGroup radioGroup;
    Activity activity;
    /**
     * -1 means no answer is chosen. It is not written to the saved state, so a recreated fragment
     * starts again at -1.
     */
    int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation. Otherwise it holds the values written by
        // onSaveInstanceState under the same three keys.
        if (savedInstanceState != null) {
            question = new Gson().fromJson(savedInstanceState.getString("question"), Survey.class);
            questionIndex = savedInstanceState.getInt("questionIndex");
            questionCount = savedInstanceState.getInt("questionCount");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Survey is stored as a Gson JSON string so it can go into the Bundle. onCreate reads
        // it back under the same key.
        outState.putString("question", new Gson().toJson(question));
        outState.putInt("questionIndex", questionIndex);
        outState.putInt("questionCount", questionCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);

        aRadioButton = view.findViewById(R.id.aRadioButton);
        bRadioButton = view.findViewById(R.id.bRadioButton);
        cRadioButton = view.findViewById(R.id.cRadioButton);
        dRadioButton = view.findViewById(R.id.dRadioButton);
        eRadioButton = view.findViewById(R.id.eRadioButton);
        radioGroup = view.findViewById(R.id.radioGroup);

        TextView questionTitleTextView = view.findViewById(R.id.questionTitleTextView);
        // Question text is "title~question[~second line]"
        String [] questionStrings = question.getQuestion().split("~");
        questionTitleTextView.setText(questionStrings[0]);
        TextView titleTextView = view.findViewById(R.id.questionTextView);
        TextView titleTextView2 = view.findViewById(R.id.questionTextView2);
        titleTextView.setText(questionStrings[1]);
        if (questionStrings.length>2){
            titleTextView2.setText(questionStrings[2]);
        }

        // A list with fewer than two answers throws IndexOutOfBoundsException here.
        aRadioButton.setText(question.getModList().get(0).getAnswer());
        bRadioButton.setText(question.getModList().get(1).getAnswer());
        // Buttons past the list size are hidden, so no visible button can pass radioButtonClicked
        // an index beyond the list.
        if (question.getModList().size()==2){
            cRadioButton.setVisibility(View.GONE);
            dRadioButton.setVisibility(View.GONE);
            eRadioButton.setVisibility(View.GONE);
        }
        else if (question.getModList().size()==3){
            cRadioButton.setText(question.getModList().get(2).getAnswer());
            dRadioButton.setVisibility(View.GONE);
            eRadioButton.setVisibility(View.GONE);
        }else if (question.getModList().size()==4){
            cRadioButton.setText(question.getModList().get(2).getAnswer());
            dRadioButton.setText(question.getModList().get(3).getAnswer());
            eRadioButton.setVisibility(View.GONE);
        }else if (question.getModList().size()==5){
            cRadioButton.setText(question.getModList().get(2).getAnswer());
            dRadioButton.setText(question.getModList().get(3).getAnswer());
            eRadioButton.setText(question.getModList().get(4).getAnswer());
        }

        setClickListeners();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A non-Activity context leaves this null.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    private void setClickListeners(){
        // Each listener passes a fixed index from 0 (a) to 4 (e), which radioButtonClicked uses as
        // the modList index.
        aRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonClicked(0);
            }
        });
        bRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonClicked(1);
            }
        });
        cRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonClicked(2);
            }
        });
        dRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonClicked(3);
            }
        });
        eRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonClicked(4);
            }
        });
    }

    // Clicking the already selected answer clears the selection
    private void radioButtonClicked(int i){


        if (selectedIndex==i){
            // Example: clicking b with nothing chosen sets selectedIndex to 1 and reports mod 1.
            // Clicking b again lands here, reports mod 1 as deselected, and then resets to -1. The
            // reset must come after the callback because the callback reads selectedIndex.
            radioGroup.clearCheck();
            ((OnItemSelectedListener) activity).onItemDeSelected(question.getModList().get(selectedIndex), questionIndex);
            selectedIndex = -1;
        }else {
            // Moving from a to c sends no deselect for a, only a select for c, so the listener
            // must treat a new selection as replacing the old one.
            selectedIndex = i;
            ((OnItemSelectedListener) activity).onItemSelected(question.getModList().get(selectedIndex), questionIndex);
        }

    }
}
