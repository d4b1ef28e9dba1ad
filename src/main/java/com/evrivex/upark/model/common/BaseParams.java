/*
 * Empty class whose subclasses can act as litesuits HTTP request parameter models.
 */
package com.evrivex.upark.model.common;

import com.litesuits.http.request.param.HttpParamModel;

public class BaseParams implements HttpParamModel {
}
