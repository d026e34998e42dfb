/*
 * Compound view that lays a TextView over a spinner and shows the chosen text there instead of in
 * the spinner's own item view. setSpinnerData loads a string-array resource, installs the
 * selection handler and sizes the overlay once the spinner has been laid out. Positions exposed to
 * callers are 1-based, with 0 meaning nothing has been chosen yet.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaridor.modules.R;
import com.quaridor.modules.adapter.SpinnerStringAdater;

import java.util.Arrays;
import java.util.List;

public class MySpinner extends RelativeLayout {

    private ReSpinner spinner;
    private TextView tv_hint;
    private List<String> stringList;
    /**
     * 0-based index of the last user choice; callers see this value plus one.
     */
    private int pos;


    public MySpinner(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.my_spinner_item,this);
        tv_hint = findViewById(R.id.tv_hint);
        spinner = findViewById(R.id.spinner);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_spinner_item,this);
        tv_hint = findViewById(R.id.tv_hint);
        spinner = findViewById(R.id.spinner);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_spinner_item,this);
        tv_hint = findViewById(R.id.tv_hint);
        spinner = findViewById(R.id.spinner);
    }

    public void setSpinnerData(int textArrayResId, final ItemClick onItemSelectedListener){
        // A one-element array lets the anonymous listener change a captured local; each call to
        // setSpinnerData starts with a fresh flag.
        final boolean[] isSpinnerFirst = {true};
        stringList = Arrays.asList(getResources().getStringArray(textArrayResId));
        SpinnerStringAdater adapter = new SpinnerStringAdater(getContext(),stringList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner reports its initial item after the adapter is set; that first call
                // only shows the placeholder and is never passed to the listener.
                if (isSpinnerFirst[0]) {// 默认加载时初始化一次，之后不在执行此逻辑。
                    if (view != null) {
                        // 让Spinner没进入页面获取焦点时不显示内容，但是下拉View正常显示
                        view.setVisibility(View.INVISIBLE);
                        tv_hint.setVisibility(View.VISIBLE);
                        tv_hint.setText("请选择");
                    }
                } else {
                    if (view != null) {
                        // Later picks hide the spinner's item view, copy the text into tv_hint and
                        // report pos + 1, so the third entry (index 2) arrives as 3.
                        view.setVisibility(View.INVISIBLE);
                        pos = position;
                        tv_hint.setText(stringList.get(position));
                        onItemSelectedListener.onItemSelected(pos + 1);
                    }
                }
                // Cleared even when view was null, so only the very first event is treated as the
                // initial one.
                isSpinnerFirst[0] = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                tv_hint.setVisibility(View.VISIBLE);
            }
        });

        spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the overlay is sized once to the spinner's
                // laid-out width and height.
                spinner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_hint.setWidth(spinner.getWidth());
                tv_hint.setHeight(spinner.getHeight());
            }
        });

    }

    public interface ItemClick{
        void onItemSelected(int position);
    }

    public int getSelectedItemPosition(){
        // Returns 0 while the placeholder is shown, otherwise the 1-based choice.
        return (tv_hint.getText().equals("请选择")) ? 0: pos+1;
    }

    /**
     * Takes a 1-based position like the other accessors, so 1 selects the first entry; exceptions
     * from the spinner are printed and ignored.
     */
    public void setSelection(int position){
        try {
            spinner.setSelection(position - 1);
            spinner.setSelection(position - 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
