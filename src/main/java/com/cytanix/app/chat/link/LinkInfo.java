/*
 * Result of LinkPreviewer.fetchLinkInfo; fields it could not fill stay null, except localPath.
 */
package com.cytanix.app.chat.link;

public class LinkInfo {

    public String title;
    public String description;
    public String localPath;
    public String iconUrl;

}
