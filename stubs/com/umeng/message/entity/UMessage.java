// Stands in for the push service's message: custom is the custom text, extra the extra pairs.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
	public String custom;
	public Map<String, String> extra;
}
