/*
 * Makes horizontal separator lines for an OgListView in white and keeps each one it makes in a
 * list; clearLine only empties that list.
 */
package com.orange.entity.container.listview;

import com.orange.entity.primitive.Line;
import com.orange.util.color.Color;

import java.util.ArrayList;

class ListViewLine {
	private Color lineColor = Color.WHITE;
	private float size = 5f;
	private ArrayList<Line> splitLines = new ArrayList<Line>();
	private OgListView listView;

	public ListViewLine(OgListView pListView) {
		this.listView = pListView;
	}

	public void clearLine() {
		this.splitLines.clear();
	}

	public Line createListViewLine(float pY) {
		// The line runs from x 0 to the list's content width at the given y.
		Line line = new Line(0, pY, listView.getContendWidth(), pY,
				listView.getVertexBufferObjectManager());
		line.setColor(lineColor);
		this.splitLines.add(line);
		return line;
	}

}
