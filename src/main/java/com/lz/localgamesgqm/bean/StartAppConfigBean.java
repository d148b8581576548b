/*
 * Plain data holder for configuration read at app start. It carries a status and message, platform
 * settings and slot code IDs for two ad networks tagged csj_ and gdt_, several show and force
 * switches, share text, a long kp_cd_sec value and two lists of level beans. Every field has one
 * getter and one setter named after it in the same snake_case, and no method interprets or
 * validates any value. Unset fields keep Java defaults: null for strings and lists, 0 for status
 * and kp_cd_sec.
 */
package com.lz.localgamesgqm.bean;

import java.util.List;

public class StartAppConfigBean {

    private int status;//状态
    private String msg;//描述性摘要
    private String kp_plat_cfg;//开屏广告 平台配置
    private String qp_plat_cfg;//激励视频 平台配置
    private String cp_plat_cfg;//插屏广告 平台配置
    private String csj_kp_codeid;//穿山甲开屏广告 代码位
    private String csj_qp_codeid;//穿山甲激励视频 代码位
    private String csj_cp_codeid;//穿山甲插屏广告 代码位
    private String csj_xxl_codeid;//穿山甲信息流广告 代码位
    private String gdt_kp_codeid;//广点通开屏广告 代码位
    private String gdt_qp_codeid;//广点通激励视频 代码位
    private String gdt_cp_codeid;//广点通插屏广告 代码位
    /**
     * show_pay_confirm, show_smrz_dlg and force_active are held as strings rather than booleans,
     * so callers decide which string values count as on. A null value means the field was never
     * set.
     */
    private String show_pay_confirm;//是否显示 购买提示界面
    private String show_smrz_dlg;//是否显示实名制对话框
    private String force_active;
    private String share_text;//分享脚本文字
    /**
     * The only long field. The class applies no unit or bound to it, and it reads 0 when never
     * set.
     */
    private long kp_cd_sec;
    private String gdt_aw_codeid;//广点通奖励界面的广告代码位
    private String csj_aw_codeid;//穿山甲奖励界面的广告代码位
    private String gdt_bn_codeid;//广点通banner的代码位
    private String aw_plat_cfg;//奖励界面 平台配置
    private String oaid_cert;//获取oaid的证书

    private List<LockPointBean> locked_points;//锁定的关卡
    private List<TjPointBean> tj_points;//推荐的关卡


    public String getAw_plat_cfg() {
        return aw_plat_cfg;
    }

    public String getCp_plat_cfg() {
        return cp_plat_cfg;
    }

    public String getCsj_aw_codeid() {
        return csj_aw_codeid;
    }

    public String getCsj_cp_codeid() {
        return csj_cp_codeid;
    }

    public String getCsj_kp_codeid() {
        return csj_kp_codeid;
    }

    public String getCsj_qp_codeid() {
        return csj_qp_codeid;
    }

    public String getCsj_xxl_codeid() {
        return csj_xxl_codeid;
    }

    public String getForce_active() {
        return force_active;
    }

    public String getGdt_aw_codeid() {
        return gdt_aw_codeid;
    }

    public String getGdt_bn_codeid() {
        return gdt_bn_codeid;
    }

    public String getGdt_cp_codeid() {
        return gdt_cp_codeid;
    }

    public String getGdt_kp_codeid() {
        return gdt_kp_codeid;
    }

    public String getGdt_qp_codeid() {
        return gdt_qp_codeid;
    }

    public long getKp_cd_sec() {
        return kp_cd_sec;
    }

    public String getKp_plat_cfg() {
        return kp_plat_cfg;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean. It is null when
     * setLocked_points has not been called, so code iterating it needs a null check.
     */
    public List<LockPointBean> getLocked_points() {
        return locked_points;
    }

    public String getMsg() {
        return msg;
    }

    public String getOaid_cert() {
        return oaid_cert;
    }

    public String getQp_plat_cfg() {
        return qp_plat_cfg;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getShow_pay_confirm() {
        return show_pay_confirm;
    }

    public String getShow_smrz_dlg() {
        return show_smrz_dlg;
    }

    /**
     * Returns 0 when status was never set; this class gives no meaning to particular status
     * values.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Same as getLocked_points: the live list, or null if never set.
     */
    public List<TjPointBean> getTj_points() {
        return tj_points;
    }

    public void setAw_plat_cfg(String aw_plat_cfg) {
        this.aw_plat_cfg = aw_plat_cfg;
    }

    public void setCp_plat_cfg(String cp_plat_cfg) {
        this.cp_plat_cfg = cp_plat_cfg;
    }

    public void setCsj_aw_codeid(String csj_aw_codeid) {
        this.csj_aw_codeid = csj_aw_codeid;
    }

    public void setCsj_cp_codeid(String csj_cp_codeid) {
        this.csj_cp_codeid = csj_cp_codeid;
    }

    public void setCsj_kp_codeid(String csj_kp_codeid) {
        this.csj_kp_codeid = csj_kp_codeid;
    }

    public void setCsj_qp_codeid(String csj_qp_codeid) {
        this.csj_qp_codeid = csj_qp_codeid;
    }

    public void setCsj_xxl_codeid(String csj_xxl_codeid) {
        this.csj_xxl_codeid = csj_xxl_codeid;
    }

    public void setForce_active(String force_active) {
        this.force_active = force_active;
    }

    public void setGdt_aw_codeid(String gdt_aw_codeid) {
        this.gdt_aw_codeid = gdt_aw_codeid;
    }

    public void setGdt_bn_codeid(String gdt_bn_codeid) {
        this.gdt_bn_codeid = gdt_bn_codeid;
    }

    public void setGdt_cp_codeid(String gdt_cp_codeid) {
        this.gdt_cp_codeid = gdt_cp_codeid;
    }

    public void setGdt_kp_codeid(String gdt_kp_codeid) {
        this.gdt_kp_codeid = gdt_kp_codeid;
    }

    public void setGdt_qp_codeid(String gdt_qp_codeid) {
        this.gdt_qp_codeid = gdt_qp_codeid;
    }

    public void setKp_cd_sec(long kp_cd_sec) {
        this.kp_cd_sec = kp_cd_sec;
    }

    public void setKp_plat_cfg(String kp_plat_cfg) {
        this.kp_plat_cfg = kp_plat_cfg;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setLocked_points(List<LockPointBean> locked_points) {
        this.locked_points = locked_points;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOaid_cert(String oaid_cert) {
        this.oaid_cert = oaid_cert;
    }

    public void setQp_plat_cfg(String qp_plat_cfg) {
        this.qp_plat_cfg = qp_plat_cfg;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public void setShow_pay_confirm(String show_pay_confirm) {
        this.show_pay_confirm = show_pay_confirm;
    }

    public void setShow_smrz_dlg(String show_smrz_dlg) {
        this.show_smrz_dlg = show_smrz_dlg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the reference as given; passing null returns tj_points to its unset state.
     */
    public void setTj_points(List<TjPointBean> tj_points) {
        this.tj_points = tj_points;
    }
}
