/*
 * Holds two host names; isComplete is true only when both are non-null and non-empty.
 */
package com.albetor.sdk.diagnosis;

import android.text.TextUtils;

public final class DomainPair {
	private String first;
	private String second;

	private DomainPair(String fristHost, String secondHost) {
		this.first = fristHost;
		this.second = secondHost;
	}

	public final boolean isComplete() {
		return !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second);
	}
}
