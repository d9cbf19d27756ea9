/*
 * Stages of an upload, declared START through FINISH in that order.
 */
package com.lanvovel.nf2sl.web.entity;

public enum UploadState {

    START,
    VALIDATION,
    DB_SAVE,
    SVR_SEND,
    FINISH;

}
