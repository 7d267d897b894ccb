/*
 * Splits a login answer into the user, with an id and user name, and a JWT pair of token type and
 * access token. Both parts are nested Serializable classes that only have getters.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;

/**
 * Answer of a login: the user and the token.
 */
public class LoginBean implements Serializable {

    private UserBean user;
    private JwtBean jwt;

    public UserBean getUser() {
        return user;
    }

    public JwtBean getJwt() {
        return jwt;
    }

    public static class UserBean implements Serializable {

        private String id;
        private String userName;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }

    public static class JwtBean implements Serializable {

        /**
         * The snake_case field names are used as they stand, and the getters carry them too:
         * getToken_type and getAccess_token.
         */
        private String token_type;
        private String access_token;

        public String getToken_type() {
            return token_type;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
