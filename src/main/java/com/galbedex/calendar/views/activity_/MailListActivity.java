/*
 * Shows the device's contact names as a pinyin-sorted list with a letter side bar and a search
 * box, and hands the tapped name back to the caller. initViews builds the views and starts loading
 * names on an io thread through getAllContactInfo. The list starts empty. When the names arrive on
 * the main thread, they replace allContactInfo and filterData rebuilds mDateList using the current
 * search text. filterData clears and refills the same mDateList object that was given to
 * SortAdapter, TitleItemDecoration and MailListAdapter, and then notifies mAdapter.
 */
package com.galbedex.calendar.views.activity_;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.calendar.R;
import com.galbedex.calendar.views.widget.TitleItemDecoration;
import com.galbedex.module.calendar.mode.pinyin.PinyinComparator;
import com.galbedex.module.calendar.mode.pinyin.PinyinUtils;
import com.galbedex.module.calendar.mode.entity.SortModel;
import com.galbedex.module.calendar.view.adapter.MailListAdapter;
import com.galbedex.module.calendar.view.adapter.SortAdapter;
import com.galbedex.module.calendar.widget.ClearEditText;
import com.galbedex.module.calendar.widget.SideBar;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MailListActivity  extends AppCompatActivity {
    private SideBar sideBar;
    private TextView dialog;
    private List<SortModel> mDateList;
    /**
     * Raw contact names as last loaded. It stays empty until the background load finishes.
     */
    private List<String> allContactInfo = new ArrayList<>();
    private SortAdapter mAdapter;
    private MailListAdapter mMailListAdapter;
    private ClearEditText mClearEditText;
    private TextView mClose;

    private PinyinComparator mComparator;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager manager;

    private TitleItemDecoration mDecoration;

    /**
     * Wraps each name in a SortModel with its index letter, keeping the input order; sorting is
     * left to the callers. Each pinyin string must be non-empty, since substring(0, 1) throws on
     * an empty one. For example, a name whose pinyin starts with "zhang" gets "Z". A first
     * character that is not in A-Z after upper-casing, such as a digit, gets "#".
     */
    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i=0; i<date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getFullPinyin(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     * @param filterStr 过滤的字符串
     */

    List<SortModel> filterDateList = new ArrayList<>();
    /**
     * An empty query assigns a new list of every name to filterDateList. Otherwise the existing
     * list is cleared and refilled with the matches. The case variants convert the pinyin head,
     * not the query. So with a head of "ZS", the query "zs" matches through toLowerCase and "ZS"
     * matches directly, but "Zs" matches neither. A match through name.indexOf needs the query to
     * appear in the name itself.
     */
    private void filterData(String filterStr){
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = filledData(allContactInfo.toArray(new String[allContactInfo.size()]));
        }else{
            filterDateList.clear();
            for (SortModel sortModel : filledData(allContactInfo.toArray(new String[allContactInfo.size()]))) {
                String name = sortModel.getName();
                if(name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getPinyinHead(name).startsWith(filterStr.toString()) ||
                        PinyinUtils.getPinyinHead(name).toLowerCase().startsWith(filterStr.toString())||
                        PinyinUtils.getPinyinHead(name).toUpperCase().startsWith(filterStr.toString())){
                    filterDateList.add(sortModel);
                }
            }
        }
        // The result is sorted before it is copied into mDateList, so the side bar lookup and the
        // section titles see letter order.
        Collections.sort(filterDateList,mComparator);
        mDateList.clear();
        mDateList.addAll(filterDateList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Blocks the calling thread for 3000 ms before querying, so it must not be called on the main
     * thread. Each non-empty contact_id from raw_contacts is used as the raw_contact_id filter on
     * the data table. Only rows with the name mimetype add to the returned list, so a contact with
     * several name rows adds each one, and a contact with none adds nothing.
     */
    public static List<String >getAllContactInfo(Context baseContext) {
        SystemClock.sleep(3000L);
        ArrayList<HashMap> result = new ArrayList<HashMap>();
        List<String>name = new ArrayList<String>();
        ContentResolver resolver = baseContext.getContentResolver();
        Uri rawContactUri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri dataUri = Uri.parse("content://com.android.contacts/data");
        //先查询raw_contacts表,id
        Cursor indexCursor = resolver.query(rawContactUri,new String[]{"contact_id"},null,null,null);
        while(indexCursor.moveToNext()){
            String contactId = indexCursor.getString(0);
            if(!TextUtils.isEmpty(contactId)){
                //根据contactId到data表取得电话号码与姓名
                Cursor dataCursor = resolver.query(dataUri,new String[]{"data1","mimetype"},"raw_contact_id=?",new String[]{contactId},null);
                HashMap<String, String> map = new HashMap<String,String>();
                while(dataCursor.moveToNext()){
                    String data1 = dataCursor.getString(0);
                    String mimetype = dataCursor.getString(1);
                    if(mimetype.equals("vnd.android.cursor.item/phone_v2")){
                        //电话号码
                        map.put("phone",data1);
                    }else if(mimetype.equals("vnd.android.cursor.item/name")){
                        //姓名
                        map.put("name",data1);
                        name.add(data1);
                    }
                }
                result.add(map);
                dataCursor.close();
            }
        }
        // The outer cursor is closed only after every inner query has been read and closed.
        indexCursor.close();
        return name;
    }


    private void initViews() {
        //实例化拼音比较器
        mComparator = new PinyinComparator();
        //初始化字母索引
        sideBar = findViewById(R.id.sideBar);
        // 初始化展示用户选择哪个字母的部件
        dialog =  findViewById(R.id.dialog);
        mClose = (TextView)findViewById(R.id.mCloseTv);
        //设置字母索引要展示的部件
        sideBar.setTextView(dialog);

        //设置SideBar的触摸监听器，该监听器用于在用户触摸索引时滚动到相应的部分
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {
            @Override
            public void onTouchingLetterChanged(String s)
            {
                // -1 means no list item carries the touched letter, and then the list is not
                // scrolled.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        //初始化RecyclerView
        mRecyclerView = (RecyclerView) findViewById(com.welsatec.calfun.R.id.rv);

        // Names are loaded off the main thread: the list starts empty and is refilled, under the
        // search box's current text, once they come.
        Observable.fromCallable(() -> getAllContactInfo(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> {
                    // This runs through a post to the main thread, so it can only start after
                    // initViews has returned. By then mClearEditText and mAdapter are assigned.
                    allContactInfo = names;
                    filterData(mClearEditText.getText().toString());
                });

        // 给RecyclerView填充数据
        mDateList = filledData(allContactInfo.toArray(new String[allContactInfo.size()]));

        // 根据a-z进行排序源数据
        Collections.sort(mDateList, mComparator);
        //设置RecyclerView显示列表样式
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new SortAdapter(this, mDateList);
        mAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String contactName) {
                // Result code 2 with the extra "name" is what the calling screen receives.
                Intent mIntent = new Intent();
                mIntent.putExtra("name", contactName);
                // 设置结果，并进行传送
                setResult(2, mIntent);
                finish();
            }
        });
        mMailListAdapter = new MailListAdapter();
        mMailListAdapter.setData(mDateList);
        mRecyclerView.setAdapter(mAdapter);

        //如果add两个，那么按照先后顺序，依次渲染。
        mDecoration = new TitleItemDecoration(this, mDateList);
        mRecyclerView.addItemDecoration(mDecoration);
        //设置RecyclerView的分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mClearEditText = (ClearEditText)findViewById(R.id.filter_edit);
        //为输入框添加文本变化监听器，以实时过滤数据
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,int i, int i1, int i2) {
                //不需要使用
            }

            @Override
            public void onTextChanged(CharSequence charSequence,int i, int i1, int i2) {
                // 当输入框中的文本发生变化时，调用filterData方法过滤数据
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //不需要使用
            }
        });
        //点击关闭
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);

        initViews();

        PushAgent.getInstance(this).onAppStart();
    }

}
