/*
 * Captures the generic type ArrayList<JsonObject> so ListCallback can ask Gson for a typed list.
 */
package com.gd5184.exam.util;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class JsonListTypeToken extends TypeToken<ArrayList<JsonObject>> {
	final ListCallback owner;

	 JsonListTypeToken(ListCallback owner) {
	    this.owner = owner;
	  }
}
