/*
 * Turns a response body into the declared type after checking a status field. The body is read
 * into a string once and parsed as a JSONObject to compare its status with ApiConfig.successCode.
 * On a match, the Gson type adapter reads the same string again. On a mismatch, the string is
 * parsed as BaseResponse and thrown as HttpException with its code and message.
 */
package com.talvovo.baselib.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }


  private static final Charset UTF8 = Charset.forName("UTF-8");

  @Override public T convert(ResponseBody value) throws IOException {
    // string() consumes the body, so all later parsing works from this copy.
    String str= value.string();
    JSONObject obj = null;
    try {
      obj = new JSONObject(str);
    } catch (JSONException e) {
      e.printStackTrace();
      value.close();
      throw new IOException(e);
    }
    try {
      // getInt throws JSONException when status is absent or not numeric; that lands in the outer
      // catch and becomes an IOException.
      if (obj.getInt("status") != ApiConfig.successCode) {
        BaseResponse result =gson.fromJson(str, BaseResponse.class);
        value.close();//释放资源
        throw new HttpException(result.getCode(),result.getMsg());
      }else {
        try {
          MediaType contentType = value.contentType();
          // Re-encodes the string with the response charset, or UTF-8 when none is given, so the
          // reader decodes it back with the same charset.
          Charset charset = contentType != null ? contentType.charset(UTF8) :UTF8;
          ByteArrayInputStream in1 = new ByteArrayInputStream(str.getBytes(charset));
          InputStreamReader in2 = new InputStreamReader(in1, charset);
          JsonReader jsonReader = gson.newJsonReader(in2);
          return adapter.read(jsonReader);
        } finally {
          value.close();
        }
      }
    } catch (JSONException e) {
      Log.d( "convert: ","MyGsonResponseBodyConverter ：sample 接口 数据解析异常 我要使用 UD解析了");
      e.printStackTrace();
      value.close();
      throw new IOException(e);
    }
  }
}
