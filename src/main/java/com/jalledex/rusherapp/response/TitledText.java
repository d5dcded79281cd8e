/*
 * Holder for a title and subtitle set through setters, of which only the title can be read back.
 */
package com.jalledex.rusherapp.response;

public class TitledText {

	private String title;
	private String subtitle;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
