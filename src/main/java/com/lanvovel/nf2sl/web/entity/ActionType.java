/*
 * Lists two action kinds, LOGS_REQUEST and CERT_REQUEST, carrying no data.
 */
package com.lanvovel.nf2sl.web.entity;

public enum ActionType {
	LOGS_REQUEST,
	CERT_REQUEST
}
