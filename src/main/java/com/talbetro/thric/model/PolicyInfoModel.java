/*
 * Gson fills the private fields by name from the reply, so renaming code, msg, obj or pageUrl
 * breaks parsing. getObj and getPageUrl return null when the reply lacks those fields.
 */
package com.talbetro.thric.model;

/**
 * The policy server's reply (Gson): {"code":200,"msg":"..","obj":{"pageUrl":".."}}.
 */
public class PolicyInfoModel {
    private int code;
    private String msg;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "PolicyInfoModel{code=" + code + ", msg='" + msg + "', obj=" + obj + "}";
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }

        @Override
        public String toString() {
            return "Obj{pageUrl='" + pageUrl + "'}";
        }
    }
}
