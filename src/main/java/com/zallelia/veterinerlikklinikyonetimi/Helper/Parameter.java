/*
 * A key and value string pair, set once by the constructor and read only through getters.
 */
package com.zallelia.veterinerlikklinikyonetimi.Helper;

public class Parameter {
    private String Key;
    private String Value;

    public Parameter(String key, String value){
        Key = key;
        Value = value;
    }

    public String getKey(){return Key;}

    public String getValue(){return Value;}
}
