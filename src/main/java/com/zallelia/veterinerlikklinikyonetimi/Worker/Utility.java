package com.zallelia.veterinerlikklinikyonetimi.Worker;

import android.util.Patterns;

import com.zallelia.veterinerlikklinikyonetimi.Helper.Parameter;

import java.util.List;
import java.util.regex.Matcher;

public class Utility {

    /**
     * The first web address in the text, with or without a scheme, as Android's Patterns.WEB_URL
     * finds it. Returns "" when the text holds none.
     */
    public static String extractUrl(String text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Builds "?key=value&key2=value2", or "" for an empty list. Values are not encoded here:
     * AsyncHttpClient encodes the whole address itself (URL encoding is on by default).
     */
    public static String CreateUrlString(List<Parameter> parameterList) {
        String urlString = "";
        for (Parameter parameter : parameterList) {
            urlString += (urlString.length() == 0 ? "?" : "&") + parameter.getKey() + "=" + parameter.getValue();
        }
        return urlString;
    }
}
