/*
 * Describes the outcome of a file upload: a success flag plus either the uploaded file's URL (and,
 * for a video, a cover image URL) or the raw OkHttp Response, depending on which constructor is
 * used. Width, height, shoot time, position text, coordinates and the cover file field are filled
 * in later through setters and stay null until then. The object is mutable and does no checking,
 * so success can be true while result is null.
 */
package com.mivano.p7i.common.dataobject.upyun;

import okhttp3.Response;

/**
 * 文件上传结果对象
 */
public class UploadRespInfo {
    /**
     * Set only by the (boolean, Response) constructor or by setResponse, and null after the other two
     * constructors.
     */
    private Response response;
    private boolean success;
    /** 文件url*/
    private String result;
    /** 视频封面图url*/
    private String capResult;
    /** 宽*/
    private Integer width;
    /** 高*/
    private Integer height;
    private Long shootTime;
    /** 地址信息*/
    private String posInfo;
    /** 纬度*/
    private Double lat;
    /** 经度*/
    private Double lng;
    private String videoCapFile;

    /**
     * Used when the upload produced both a file URL and a video cover URL.
     */
    public UploadRespInfo(boolean success, String result, String capResult) {
        this.success = success;
        this.result = result;
        this.capResult = capResult;
    }

    /**
     * Keeps the HTTP Response in place of URLs, so result and capResult stay null.
     */
    public UploadRespInfo(boolean success, Response response) {
        this.success = success;
        this.response = response;
    }

    /**
     * Single-URL form: capResult, like every metadata field, stays null.
     */
    public UploadRespInfo(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public String getCapResult() {
        return capResult;
    }

    public Integer getHeight() {
        return height;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getPosInfo() {
        return posInfo;
    }

    public Response getResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }

    public Long getShootTime() {
        return shootTime;
    }

    public String getVideoCapFile() {
        return videoCapFile;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * success is the only primitive field, so every constructor sets it and it is never null.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCapResult(String capResult) {
        this.capResult = capResult;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPosInfo(String posInfo) {
        this.posInfo = posInfo;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShootTime(Long shootTime) {
        this.shootTime = shootTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVideoCapFile(String videoCapFile) {
        this.videoCapFile = videoCapFile;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
