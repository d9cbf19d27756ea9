/*
 * An updater log message that carries an HTTP status code, a log level and text.
 */
package com.lanvovel.nf2sl.data.dto;

import java.net.HttpURLConnection;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updMessage")
@XmlType(name = "updMessage")
public class UpdaterLogDto extends ApplicationLogDto {	
	public UpdaterLogDto() {}

	public UpdaterLogDto(String message) {
		super(HttpURLConnection.HTTP_OK, LogLevel.INFO, message);
	}

	/**
	 * The status comes from the level: a level code at or above NOTICE's code gives 200, and any
	 * lower code gives 500. level must be non-null.
	 */
	public UpdaterLogDto(LogLevel level, String message) {
		super(level.getCode() >= LogLevel.NOTICE.getCode() ? HttpURLConnection.HTTP_OK
			: HttpURLConnection.HTTP_INTERNAL_ERROR, level, message);
	}

	public UpdaterLogDto(int code, LogLevel level, String message) {
		super(code, level, message);
	}

}
