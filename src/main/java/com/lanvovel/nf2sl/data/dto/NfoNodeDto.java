/*
 * Mutable bean describing one node: its mode, name and URL, a user login name, and a token with a
 * separate token hash field. All six properties use plain getters and setters, and nothing here
 * keeps the hash in step with the token.
 */
package com.lanvovel.nf2sl.data.dto;

/**
 * A node of the deployment and how to reach it.
 */
public class NfoNodeDto {
    private String userLoginName;
    private NfoNodeMode mode;
    private String name;
    private String url;
    /**
     * token and tokenHash are set independently; setting one never updates the other, so a caller
     * that changes the token must set the hash itself.
     */
    private String token;
    private String tokenHash;

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public NfoNodeMode getMode() {
        return mode;
    }

    public void setMode(NfoNodeMode mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenHash() {
        return tokenHash;
    }

    public void setTokenHash(String tokenHash) {
        this.tokenHash = tokenHash;
    }
}
