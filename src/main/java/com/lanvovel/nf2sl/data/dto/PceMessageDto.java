/*
 * Application log entry written under the XML name svrMessage. Both constructors only delegate to
 * ApplicationLogDto.
 */
package com.lanvovel.nf2sl.data.dto;

import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlRootElement(name = "svrMessage")
@XmlType(name = "svrMessage")
public class PceMessageDto extends ApplicationLogDto
{
    public PceMessageDto() {
    }

    public PceMessageDto(int code, LogLevel logLevel, String message) {
        super(code, logLevel, message);
    }
}
