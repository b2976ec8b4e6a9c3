/*
 * Describes one question-and-answer entry: its id, its parent type id, the question text and
 * answer, three service flags and a service style, all behind plain getters and setters. Every
 * value, ids and flags included, is a String, so callers must compare or parse them themselves.
 * Nothing here checks that a flag is 0 or 1, or that a type id falls in its listed range.
 */
package com.jalsalia.sdk.middleware.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime computes one from
 * the class shape, and any change to its fields alters that id.
 */
public class ProblemDetail implements Serializable{
    private String qs_id;// 问答id
    private String qs_pid;// 所属问题类型id(0:所有问题,1:PC端客户端内使用问题,2:订单相关问题)
    private String qs_content;// 问题内容
    private String qs_answer;// 问题回答
    private String qs_service_ly_flag;// 0或1，0:无该服务,1:有该服务
    private String qs_service_dh_flag;// 0或1，0:无该服务,1:有该服务
    private String qs_service_zx_flag;// 0或1，0:无该服务,1:有该服务
    private String qs_service_style;// 所属服务类型(0:无服务,1:绝对,2:尊享)
    
    public String getQs_id() {
        return qs_id;
    }

    public void setQs_id(String qs_id) {
        this.qs_id = qs_id;
    }

    public String getQs_pid() {
        return qs_pid;
    }

    public void setQs_pid(String qs_pid) {
        this.qs_pid = qs_pid;
    }

    public String getQs_content() {
        return qs_content;
    }

    public void setQs_content(String qs_content) {
        this.qs_content = qs_content;
    }

    public String getQs_answer() {
        return qs_answer;
    }

    public void setQs_answer(String qs_answer) {
        this.qs_answer = qs_answer;
    }

    public String getQs_service_ly_flag() {
        return qs_service_ly_flag;
    }

    public void setQs_service_ly_flag(String qs_service_ly_flag) {
        this.qs_service_ly_flag = qs_service_ly_flag;
    }

    public String getQs_service_dh_flag() {
        return qs_service_dh_flag;
    }

    public void setQs_service_dh_flag(String qs_service_dh_flag) {
        this.qs_service_dh_flag = qs_service_dh_flag;
    }

    public String getQs_service_zx_flag() {
        return qs_service_zx_flag;
    }

    public void setQs_service_zx_flag(String qs_service_zx_flag) {
        this.qs_service_zx_flag = qs_service_zx_flag;
    }

    public String getQs_service_style() {
        return qs_service_style;
    }

    public void setQs_service_style(String qs_service_style) {
        this.qs_service_style = qs_service_style;
    }
    
    
    
}
