// Stands in for the push service's message: r is the custom text, y the extra pairs.
package com.umeng.message.a;

import java.util.Map;

public class a_2 {
	public String r;
	public Map<String, String> y;
}
