package com.cytanix.app.chat.input;

import android.view.View;
import android.widget.LinearLayout;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Input panel for family chats with its own layout, holding a person row, a family row and a
 * switch row that starts visible. The close-keyboard button hides the person row and shows the
 * family row. The open-keyboard button does the reverse and keeps the switch row visible. Any
 * other click falls through to the base panel's handling, and the base initViews runs first so
 * that its own views are bound before these rows are looked up. The two keyboard buttons use this
 * panel as listener, so their clicks come to onClick below.
 */
public class FamilyEditPanel extends ChatInputPanel {
    private LinearLayout personLayout;
    private LinearLayout familyLayout;
    private LinearLayout switchFamilyLayout;

    public FamilyEditPanel(ChatContext context) {
        super(context);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        personLayout = (LinearLayout) view.findViewById(R.id.chat_person_llyt);
        familyLayout = (LinearLayout) view.findViewById(R.id.chat_family_llyt);
        switchFamilyLayout = (LinearLayout) view.findViewById(R.id.chat_switch_family_llyt);
        switchFamilyLayout.setVisibility(View.VISIBLE);
        view.findViewById(R.id.chat_edit_keybroad_close_iv).setOnClickListener(this);
        view.findViewById(R.id.chat_edit_keybroad_open_iv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_chat_edit_family;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_edit_keybroad_close_iv:
                personLayout.setVisibility(View.GONE);
                familyLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.chat_edit_keybroad_open_iv:
                personLayout.setVisibility(View.VISIBLE);
                familyLayout.setVisibility(View.GONE);
                switchFamilyLayout.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
