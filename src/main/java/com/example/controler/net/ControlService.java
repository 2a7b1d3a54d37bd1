/*
 * Declares the HTTP API the tablet client calls, as a Retrofit interface in which each method
 * builds one POST request and returns an RxJava Observable that sends it when subscribed. Seven
 * calls carry no session: activation, extra registration data, login, collector check, user
 * lookup, activation state and version check. The rest put the caller's session id into the path
 * as a ;JSESSIONID= segment, and most also pass ipadId as a query field. Reads go to labApp/
 * paths, while most saves and deletes of specimens, numbers, types, devices and fixed values go to
 * lab/ paths. Every result is wrapped in BaseResponse, which Presenter.loadData subscribes to and
 * classifies.
 */
package com.example.controler.net;

import com.example.controler.net.request.EquipmentTypeRequest;
import com.example.controler.net.response.ActivateStateResopnse;
import com.example.controler.net.response.AlarmCountResponse;
import com.example.controler.net.response.AlarmData2Response;
import com.example.controler.net.response.AlarmDataResponse;
import com.example.controler.net.response.CollectorResponse;
import com.example.controler.net.response.DegreeFixValueResponse;
import com.example.controler.net.response.EquipmentInfo;
import com.example.controler.net.response.EquipmentInfoResponse;
import com.example.controler.net.response.EquipmentTypeResponse;
import com.example.controler.net.response.HumidityTemperatureConfigResponse;
import com.example.controler.net.response.HumidityTemperatureResponse;
import com.example.controler.net.response.HumidityValueResponse;
import com.example.controler.net.response.LoginResponse;
import com.example.controler.net.response.ModifyPasswordResponse;
import com.example.controler.net.response.SpecimenCount2Response;
import com.example.controler.net.response.SpecimenCountResponse;
import com.example.controler.net.response.SpecimenNumberListResponse;
import com.example.controler.net.response.SpecimenNumberResponse;
import com.example.controler.net.response.SpecimenResponse;
import com.example.controler.net.response.SpecimenSearchResponse;
import com.example.controler.net.response.SpecimenTypeListResponse;
import com.example.controler.net.response.SpecimenTypeResponse;
import com.example.controler.net.response.TemperatureHumidityValueResponse;
import com.example.controler.net.response.TemperatureValueResponse;
import com.example.controler.net.response.UpdateResponse;
import com.example.controler.net.response.UserInfoResponse;
import com.example.controler.net.response.WeatherResponse;

import io.reactivex.Observable;

import java.util.Date;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ControlService {

    /**
     * 激活操作
     * @param ipadId
     * @param unitName
     * @param projectName
     * @param password
     * @param cjq
     * @return
     */
    @POST("labApp/register/registerUser?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>saveActivateInfo(
            @Query("ipadId")String ipadId,
            @Query("unitName")String unitName,
            @Query("projectName")String projectName,
            @Query("password")String password,
            @Query("cjq")String cjq
    );

    /**
     * 补充信息
     * @param ipadId
     * @param unitName
     * @param projectName
     * @param companyAddress
     * @param contactName
     * @param mobile
     * @return
     */
    @POST("labApp/register/updateProject?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>supplementInformation(
            @Query("ipadId")String ipadId,
            @Query("unitName")String unitName,
            @Query("projectName")String projectName,
            @Query("companyAddress")String companyAddress,
            @Query("contactName")String contactName,
            @Query("mobile")String mobile
    );

    /**
     * 修改密码
     * @param ipadId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @POST("labApp/register/savePwd;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<ModifyPasswordResponse>>modifyPassword(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("oldPassword")String oldPassword,
            @Query("newPassword")String newPassword
    );

    /**
     * 登录
     * @param username
     * @param password
     * @param mobileLogin
     * @return
     */
    @POST("login?__ajax")
    Observable<BaseResponse<LoginResponse>>login(
            @Query("username")String username,
            @Query("password")String password,
            @Query("mobileLogin")boolean mobileLogin
    );

    /**
     * 根据ID获取采集器信息
     * @param ipadId
     * @param cjq
     * @return
     */
    @POST("labApp/labIpadMag/checkCjq?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<CollectorResponse>>checkCollector(
            @Query("ipadId")String ipadId,
            @Query("cjq")String cjq
    );

    /**
     * 获取单位信息
     * @param ipadId
     * @param cjq
     * @return
     */
    @POST("labApp/register/getUser?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<UserInfoResponse>>getUserInfo(
            @Query("ipadId")String ipadId,
            @Query("cjq")String cjq
    );

    /**
     * 检查是否注册成功,如果注册成功,则登录,否则,跳转激活界面
     * @param ipadId
     * @return
     */
    @POST("labApp/labIpadMag/checkActive?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<ActivateStateResopnse>>getActivateState(
            @Query("ipadId")String ipadId
    );

    /**
     * 首页获取告警数量展示
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevAlarm/home;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<AlarmCountResponse>>getAlarmCount(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取告警列表(实验室环温)
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevAlarm/list;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<AlarmDataResponse>>getAlarmData(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取告警列表(冰箱)
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevAlarm/list2;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<AlarmData2Response>>getAlarmData2(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 告警 -- 启动采集器
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/control/start;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>startEquipment(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 告警 -- 停止采集器
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/control/stop;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>pauseEquipment(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取温湿度平均值
     * @param jsessionid
     * @param ipadId
     * @param type
     * @return
     */
    @POST("labApp/labDevHumTemp/average;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<HumidityValueResponse>>getHumidityValue(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("type")String type
    );


    /**
     * Fetches the data2 listing with only the session and ipadId. No pageNo, pageSize or date
     * range is sent, so the server alone decides how many rows come back. It decodes into the same
     * HumidityTemperatureResponse as getTemperatureList and getHumidityList, so a screen reads the
     * result the same way whichever listing it asks for. It is the only method in this interface
     * that targets data2; the other two share labDevHumTemp/data and differ only in which query
     * fields they add.
     */
    @POST("labApp/labDevHumTemp/data2;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<HumidityTemperatureResponse>>getTemperatureList2(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * Paged query on labDevHumTemp/data with an optional date window. pageNo and pageSize are ints
     * and so are always sent, e.g. pageNo=1&pageSize=20. startdate and enddate pass through as
     * text with no formatting here, so the caller must already produce the form the server parses.
     * If both are null, Retrofit leaves those keys out, and the request becomes exactly the one
     * getHumidityList sends, since the remaining parameters appear in the same order. The session
     * id goes into the path, and everything else follows the fixed ajax and mobileLogin flags in
     * the query string.
     */
    @POST("labApp/labDevHumTemp/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<HumidityTemperatureResponse>>getTemperatureList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("ipadId")String ipadId,
            @Query("startdate")String startdate,
            @Query("enddate")String enddate
    );

    /**
     * 获取温湿度平均值
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevHumTemp/average3;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<TemperatureHumidityValueResponse>>getTemperatureHumidityValue(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取温度平均值
     * @param jsessionid
     * @param ipadId
     * @param type
     * @return
     */
    @POST("labApp/labDevHumTemp/average;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<TemperatureValueResponse>>getTemperatureValue(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("type")String type
    );

    /**
     * 湿度温度列表
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevHumTemp/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<HumidityTemperatureResponse>>getHumidityList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("ipadId")String ipadId
    );

    /**
     * 查询湿度温度配置信息
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevTemphumCofig/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<HumidityTemperatureConfigResponse>>getHumidityTemperatureConfig(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取标本待交接,待回收,待取走,接收情况统计 左上角模块
     *
     */
    @POST("labApp/labDevSpecimen/specimenExpireCount2;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenCount2Response>>specimenExpireCount2(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     *
     * @param jsessionid
     * @param ipadId
     * @param specimenStatus 特殊查询字段 0表示待回收的标本,1表示已过期的标本,2表示待交接的标本,3表示已取走的全部标本(待回收,已回收),
     *        4表示左上角模块第一个表特殊字段(待回收,已回收,已取走去掉,已接收,已转化),5->左上角模块第2个表的特殊字段(待回收,已回收
     * @return
     */
    @POST("labApp/labDevSpecimen/specimenExpireCount;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenCountResponse>>specimenExpireCount(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("specimenStatus")int specimenStatus
    );

    /**
     * 根据status统计标本数量
     * @param jsessionid
     * @param ipadId
     * @param specimenStatus
     * @return
     */
    @POST("labApp/labDevSpecimen/specimenCount;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenCountResponse>>getSpecimenCount(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("specimenStatus")int specimenStatus
    );

    /**
     * 查询标本列表
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param specimenPickupTime 交接时间
     * @param specimenStatus
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimen/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenResponse>>getSpecimenList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("specimenPickupTime")Date specimenPickupTime,
            @Query("specimenStatus")int specimenStatus,
            @Query("ipadId")String ipadId
    );

    /**
     * 根据status查询标本信息(待接收,已接收)
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param specimenStatus 0表示待接收的标本 1表示已经接收的标本
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimen/receiptList;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenResponse>>getSpecimenReceiptList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("specimenStatus")int specimenStatus,
            @Query("ipadId")String ipadId
    );

    /**
     * 获取标本信息(待回收,已回收,已取走),(待交接,已转化)
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param specimenStatus 2表示左上角标本待交接模块,3表示已人工转化 4表示已转化,5表示查视频  6表示待回收,5 7已回收
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimen/pickupList;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenResponse>>getSpecimenPickupList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("specimenStatus")int specimenStatus,
            @Query("ipadId")String ipadId
    );

    /**
     * 查询标本类型与编号
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimenType/allData;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenTypeListResponse>>getSpecimenTypeList(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * Unpaged counterpart of getSpecimenNumber. It hits labDevSpecimenNum/allData with just the
     * session and ipadId and decodes into SpecimenNumberListResponse. getSpecimenNumber instead
     * sends pageNo and pageSize to the data endpoint and decodes into SpecimenNumberResponse. The
     * pair mirrors getSpecimenTypeList versus getSpecimenType. Because no paging is sent, the
     * whole set the server returns arrives in one response.
     */
    @POST("labApp/labDevSpecimenNum/allData;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenNumberListResponse>>getSpecimenNumberList(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * 根据sn码查询标本信息
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param ipadId
     * @param specimenNo sn码
     * @return
     */
    @POST("labApp/labDevSpecimen/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenSearchResponse>>searchSpecimen(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("specimenStatus")String specimenStatus,
            @Query("specimenNo")String specimenNo,
            @Query("ipadId")String ipadId
    );

    /**
     * 批量回收取走
     * @param jsessionid
     * @param ipadId
     * @param ids
     * @param specimenStatus
     * @return
     */
    @POST("lab/labDevSpecimen/updateStatus;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>pickUpSpecimen(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId,
            @Query("ids")String ids,
            @Query("specimenStatus")int specimenStatus
    );

    /**
     * 标本新增(标本交接)
     * @param jsessionid
     * @param id
     * @param ipadId
     * @param remarks 备注
     * @param specimenCount
     * @param specimenNo sn码
     * @param specimenName
     * @param specimenReceiptTime 接收时间
     * @param specimenModelTime 申请时间
     * @param specimenPickupTime 交接时间
     * @param specimenStatus
     * @param specimenNumId
     * @param specimenNumName
     * @param specimenTypeId
     * @param specimenPickrealTime
     * @param specimenNumber
     * @return
     */
    @POST("lab/labDevSpecimen/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>addSpecimenConsignee(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id,
            @Query("ipadId")String ipadId,
            @Query("remarks")String remarks,
            @Query("specimenCount")String specimenCount,
            @Query("specimenNo")String specimenNo,
            @Query("specimenName")String specimenName,
            @Query("specimenReceiptTime")String specimenReceiptTime,
            @Query("specimenModelTime")String specimenModelTime,
            @Query("specimenPickupTime")String specimenPickupTime,
            @Query("specimenStatus")int specimenStatus,
            @Query("specimenNum.id")String specimenNumId,
            @Query("specimenNum.specimenNumName")String specimenNumName,
            @Query("specimenType.id")String specimenTypeId,
            @Query("sspecimenPickrealTime")String specimenPickrealTime,
            @Query("specimenNumber")String specimenNumber
    );

    /**
     * 根据标本id删除标本
     * @param jsessionid
     * @param id
     * @return
     */
    @POST("lab/labDevSpecimen/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteSpecimenConsignee(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id
    );

    /**
     * 查询标本编号符
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimenNum/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenNumberResponse>>getSpecimenNumber(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("ipadId")String ipadId
    );

    /**
     * 根据标本编号id删除标本编号
     * @param jsessionid
     * @param id
     * @return
     */
    @POST("lab/labDevSpecimenNum/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteSpecimenNumber(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id
    );

    /**
     * 标本编号新增
     * @param jsessionid
     * @param id
     * @param ipadId
     * @param specimenNumNo 编号
     * @param specimenNumName 联系人电话
     * @return
     */
    @POST("lab/labDevSpecimenNum/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>updateSpecimenNumber(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id,
            @Query("ipadId")String ipadId,
            @Query("specimenNumNo")String specimenNumNo,
            @Query("specimenNumName")String specimenNumName
    );

    /**
     * 查询标本类型
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevSpecimenType/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<SpecimenTypeResponse>>getSpecimenType(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("ipadId")String ipadId
    );

    /**
     * 根据id删除标本类型
     * @param jsessionid
     * @param id
     * @return
     */
    @POST("lab/labDevSpecimenType/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteSpecimenType(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id
    );

    /**
     * 新增标本类型
     * @param jsessionid
     * @param id
     * @param ipadId
     * @param specimenTypeNo
     * @param specimenTypeName
     * @param specimenPeriod 有效期(小时)
     * @return
     */
    @POST("lab/labDevSpecimenType/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>updateSpecimenType(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id,
            @Query("ipadId")String ipadId,
            @Query("specimenTypeNo")String specimenTypeNo,
            @Query("specimenTypeName")String specimenTypeName,
            @Query("specimenPeriod")int specimenPeriod
    );

    /**
     * 查询设备信息
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevInfo/detail;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<EquipmentInfo>>getEquipmentInfo(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    /**
     * Paged list of lab-environment devices from labDevInfo/data. By contrast, getEquipmentInfo
     * asks labDevInfo/detail for a single EquipmentInfo keyed only by ipadId. pageNo and pageSize
     * are primitives, so both are always in the query; for example, pageNo=2 and pageSize=10 are
     * appended after the fixed ajax flags together with ipadId. The result is wrapped in
     * EquipmentInfoResponse.
     */
    @POST("labApp/labDevInfo/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<EquipmentInfoResponse>>getEquipmentInfoList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("ipadId")String ipadId);

    /**
     * Saves a device under the lab/ prefix rather than labApp/. The first parameter is named
     * session but fills the same {jsessionid} path slot as elsewhere. The type is sent under the
     * literal key devtype.id, with the dot kept in the query name. fixValue is an int and is
     * always present, e.g. fixValue=0 when the caller passes zero. No id field is sent, unlike the
     * specimen, number and type save calls, so nothing in this request carries a record id.
     */
    @POST("lab/labDevInfo/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>updateEquipmentInfo(
            @Path("jsessionid") String session,
            @Query("ipadId")String ipadId,
            @Query("devtype.id") String typeId,
            @Query("devNo") String devNo,
            @Query("devName") String devName,
            @Query("fixValue") int fixValue
    );

    /**
     * 根据id删除实验环境设备信息
     * @param jsessionid
     * @param equipmentId
     * @return
     */
    @POST("lab/labDevInfo/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteEquipmentInfo(
            @Path("jsessionid")String jsessionid,
            @Query("id")String equipmentId
    );

    /**
     * 查询实验环境设备类型
     * @param jsessionid
     * @param ipadId
     * @return
     */
    @POST("labApp/labDevType/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<EquipmentTypeResponse>>getEquipmentTypeList(
            @Path("jsessionid")String jsessionid,
            @Query("ipadId")String ipadId
    );

    @POST("lab/labDevType/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>updateEquipmentType(
            @Path("jsessionid") String session,
            @Body EquipmentTypeRequest equipmentTypeRequest
    );

    /**
     * 根据id删除实验环境设备类型
     * @param jsessionid
     * @param equipmentTypeId
     * @return
     */
    @POST("lab/labDevType/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteEquipmentType(
            @Path("jsessionid")String jsessionid,
            @Query("id")String equipmentTypeId
    );

    /**
     * 获取版本信息
     * @param version
     * @return
     */
    @POST("labApp/version?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<UpdateResponse>>update(
            @Query("version")String version
    );

    /**
     * 获取天气
     * @param jsessionid
     * @param lng
     * @param lat
     * @return
     */
    @POST("labApp/getWeather;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<WeatherResponse>>getWeather(
            @Path("jsessionid") String jsessionid,
            @Query("lng") double lng,
            @Query("lat") double lat
    );

    /**
     * 修改湿度温度的配置信息
     * @param jsessionid
     * @param ipadId
     * @param thValue
     * @param floatValue
     * @param floatValue2
     * @param uploadRate
     * @param uploadTime
     * @param thValue2
     * @param floatValue3
     * @param floatValue4
     * @param jrtzValue
     * @param zltzValue
     * @param jstzValue
     * @param cstzValue
     * @return
     */
    @POST("labApp/labDevTemphumCofig/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>updateHumidityTemperatureConfig(
            @Path("jsessionid")String jsessionid,
            @Query(value = "ipadId")String ipadId,
            @Query(value = "thValue") float thValue,
            @Query(value = "floatValue") float floatValue,
            @Query(value = "floatValue2") float floatValue2,
            @Query(value = "uploadrate") float uploadRate,
            @Query(value = "uploadtime") String uploadTime,
            @Query(value = "thValue2") float thValue2,
            @Query(value = "floatValue3") float floatValue3,
            @Query(value = "floatValue4") float floatValue4,
            @Query(value = "jrtzValue") float jrtzValue,
            @Query(value = "zltzValue") float zltzValue,
            @Query(value = "jstzValue") float jstzValue,
            @Query(value = "cstzValue") float cstzValue
    );

    /**
     * 湿度温度固定值列表
     * @param jsessionid
     * @param pageNo
     * @param pageSize
     * @param ipadId
     * @return
     */
    @POST("labApp/labHumTempXzz/data;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<DegreeFixValueResponse>>getDegreeFixValueList(
            @Path("jsessionid")String jsessionid,
            @Query("pageNo")int pageNo,
            @Query("pageSize")int pageSize,
            @Query("ipadId")String ipadId
    );

    /**
     * Saves a fixed-value row through lab/labHumTempXzz/save. wdxzvalue and sdxzvalue are doubles,
     * so both are always sent, written in Java's default double-to-string form; for example, 1.5
     * stays 1.5 and 2 becomes 2.0. id, no and ipadId are strings, and any of them that is null is
     * left out of the query entirely. The same save path is used whether or not id is set. Rows
     * are listed through getDegreeFixValueList on the labApp/ path.
     */
    @POST("lab/labHumTempXzz/save;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>addDegreeFixValue(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id,
            @Query("no")String no,
            @Query("wdxzvalue")double wdxzvalue,
            @Query("sdxzvalue")double sdxzvalue,
            @Query("ipadId")String ipadId
    );

    /**
     * Deletes a fixed-value row by id alone. Unlike the save call, it sends no ipadId, only the
     * session in the path and the id in the query. If id is null, Retrofit omits it, and the
     * request reaches lab/labHumTempXzz/delete with no id field at all. The payload is typed as
     * Object, so Presenter decides the outcome from state, success and errorCode only.
     */
    @POST("lab/labHumTempXzz/delete;JSESSIONID={jsessionid}?__ajax=true&mobileLogin=true")
    Observable<BaseResponse<Object>>deleteDegreeFixValue(
            @Path("jsessionid")String jsessionid,
            @Query("id")String id
    );
}
