/*
 * Lets a host take over deleting one comment; without it, CommentMenuListener sends the delete
 * request itself.
 */
package com.cytanix.app.circle.circlerank.comment;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;

public interface CommentDeleteListener {
	
	public void delete (RankEntry rankItem, RankItem commentItem);
}
