/*
 * Finishes the friend name lookup. It uses the string under key 269 when it is non-blank, with its
 * thumb from key 696, or else the title FriendNameCallback passed in, and clears the owner's
 * downloading flag.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Final step of the friend name: prefers the returned name and falls back to the profile title.
 */
class FriendNoteCallback extends EngineCallback{

    final FriendNameCallback owner;
    final String fallbackText;

    FriendNoteCallback(FriendNameCallback owner, boolean ui, String text) {
        super(ui);
        this.owner = owner;
        this.fallbackText = text;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        String title = null;

        if (data == null) {
            title = null;
        } else {
            title = data.getString(269);
        }
        // data is not null here, since a non-blank title can only come from data.
        if (title!= null && title.trim().length() > 0) {
            this.owner.name.nameThumb = data.getString(696);
            this.owner.name.setContent(title);
        } else {
            // nameThumb keeps the note FriendNameCallback set, since only the returned-name branch
            // replaces it.
            this.owner.name.setContent(this.fallbackText);
        }
        // Ends the lookup that getFriendName started, whichever name was used.
        this.owner.name.isDownloading = false;
    }

}
