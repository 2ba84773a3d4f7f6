/*
 * Feeds the login-history list from the dialog's parallel accounts and avatarIds lists, which it
 * reads directly and does not copy. Each row shows an account and its avatar and gets a delete
 * listener bound to its current position. Deletions change the lists through
 * DeleteAccountCallback, which then calls notifyDataSetChanged so rows are rebound.
 */
package com.cytanix.app.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class LoginHistoryAdapter extends BaseAdapter {

	final LoginHistoryDialog dialog;
	
    private LoginActivity context;

    public LoginHistoryAdapter(LoginHistoryDialog dialog, LoginActivity context) { 
    	this.dialog = dialog;
        this.context = context;
    }

    /**
     * The row count follows accounts alone; avatarIds is expected to be the same length.
     */
    public int getCount() {
        return dialog.accounts.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // If either list is null or the position is past the end, the method returns null instead
        // of a row.
        if (dialog.accounts != null && position < getCount()&& dialog.avatarIds != null) {
        	HistoryViewHolder holder = null;
            // A new row is inflated and its views are cached in a HistoryViewHolder tag; a
            // recycled row reuses the tag.
            if (convertView == null) {
            	holder = new HistoryViewHolder(dialog);
                convertView = View.inflate(context, R.layout.listitem_login_history, null);
                holder.headView = (ImageView) convertView .findViewById(R.id.login_history_head_iv);
                holder.accountView = (TextView) convertView.findViewById(R.id.login_history_account_tv);
                holder.deleteView = (ImageView) convertView.findViewById(R.id.login_history_delete_iv);
                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }
            
            // A new listener is set on every bind, so a recycled row always deletes the position
            // it currently shows.
            holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));

            String account = dialog.accounts.get(position);
        	if (account != null) {
        		holder.accountView.setText(account);
        	} else {
        		holder.accountView.setText("");
        	}
        	String avatarId = dialog.avatarIds.get(position);
        	if (avatarId != null) {
        		// The avatar id must be a decimal number; Long.parseLong throws
        		// NumberFormatException on anything else. A null id shows the default icon
        		// instead.
        		long id = Long.parseLong(avatarId);
        		CytanixApp.getInfoLoader().setIcon(holder.headView, id, R.drawable.ic_default);
        	} else {
        		holder.headView.setImageResource(R.drawable.ic_default);
        	}
        } else {
        	convertView = null;
        }
        
        return convertView;
    }
}
