/*
 * Screen for adding and deleting an entity's tables. It reuses the rows passed in the "content"
 * extra, or fetches them when none came, and shows them in a delete-mode TableAdapter. The add
 * button swaps itself for a name input and a confirm icon. Confirming an empty name closes the
 * input, while a non-empty name is sent as a setup request with 1 under key 739. On leaving by the
 * back arrow or the back key, RESULT_OK is set only when dataChanged is true.
 */
package com.cytanix.app.ticket.table;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class TicketTableManageActivity extends CytanixActivity {

    private long entityCode;
    private ArrayList<CytanixMap> tableList;
    ListView listView;
    Button addButton;
    View inputLayout;
    EditText nameInput;

    private ImageView rightIcon;

    /**
     * Checked on both exit paths. When true, the list screen reloads its tables.
     */
    boolean dataChanged;
    boolean hasTables;

    TableAdapter adapter;

    private void initInput() {
        inputLayout = findViewById(R.id.table_num_edit_llyt);
        nameInput = (EditText) findViewById(R.id.table_num_edit);
        nameInput.addTextChangedListener(new TableNameWatcher(this));
    }

    /**
     * Opening clears and focuses the input and raises the soft keyboard. Closing does not hide the
     * keyboard, so a caller that needs it hidden also calls showHiddenSoftInput(false), as
     * submitTableName does.
     */
    final void setInputVisible(boolean visible) {
        if (visible) {
            nameInput.setText("");
            inputLayout.setVisibility(View.VISIBLE);
            nameInput.requestFocus();
            rightIcon.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            showHiddenSoftInput(true);
        } else {
            inputLayout.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        listView = (ListView) findViewById(R.id.table_lv);
        listView.setScrollingCacheEnabled(false);
        // true puts the adapter in delete mode, so rows show the delete icon instead of the go
        // icon.
        adapter = new TableAdapter(this, true, entityCode);
        listView.setAdapter(adapter);
        adapter.setDeleteListener(new TicketTableRefreshListener(this));
    }

    private void initTitleBar() {
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.app_common_bar_title_tv))
                .setText(R.string.ticket_table_manage);
        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightIcon.setImageResource(R.drawable.ic_titlebar_ok);
        rightIcon.setOnClickListener(this);
        // With no rows passed in, the confirm icon starts visible. With rows, it keeps the
        // visibility the layout gives it.
        if (tableList == null || tableList.size() < 1) {
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    private void loadTables() {
        CytanixMap param = new CytanixMap();
        param.put(50, entityCode);
        param.put(739, 0L);
        // Same record query the list screen sends, with draw 2.
        param.put(-30432, 2L);
        submit(2, InsTicket.TICKET_TABLE_RECORD, param, new TicketListCallback(this));
    }

    private void submitTableName() {
        String name = nameInput.getText().toString();
        if (DataUtil.isEmpty(name)) {
            setInputVisible(false);
            showHiddenSoftInput(false);
        } else {
            CytanixMap param = new CytanixMap();
            param.put(256, name);
            param.put(50, entityCode);
            param.put(739, 1L);
            // AddTicketCallback receives this activity together with the submitted name.
            submit(2, InsTicket.TICKET_TABLE_SETUP, param, new AddTicketCallback(this, name));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                if (dataChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.app_common_bar_right_iv:
                submitTableName();
                break;
            case R.id.create_tablenum_btn:
                setInputVisible(true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        entityCode = intent.getLongExtra("entityCode", 0L);
        tableList = (ArrayList<CytanixMap>) intent.getSerializableExtra("content");
        setContentView(R.layout.activity_ticket_table_manage);
        initTitleBar();
        initList();
        initInput();
        // addButton is assigned only here, after initTitleBar and initInput. setInputVisible
        // dereferences it, so it must not run before this point.
        addButton = (Button) findViewById(R.id.create_tablenum_btn);
        addButton.setOnClickListener(this);
        if (tableList != null && tableList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
            hasTables = true;
            // setTables copies tableList and then clears it, so the list taken from the intent is
            // empty afterwards.
            adapter.setTables(tableList);
        } else {
            loadTables();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (dataChanged) {
                setResult(RESULT_OK);
            }
            finish();
            // Back is handled fully here: the activity finishes itself and returns false instead
            // of passing the key on.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
