/*
 * Static helpers for the SDK that generate random codes, read the WebView user agent, check names
 * and emails, mask emails and phone numbers, and load app configuration. initAppInfo combines
 * manifest meta-data with the channel that getChannel reads from the APK, then writes appid,
 * gameid and agentid into static SDKAppService fields. The two refresh methods read those fields
 * plus SDKAppService.userinfo inside a Runnable handed to TaskExecutor, query ServerApi for the
 * balance, and write the result back into SDKAppService. initAppInfo and user setup therefore have
 * to run before either refresh. The class keeps no state of its own.
 */
package com.game.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.game.sdk.SDKAppService;
import com.game.sdk.domain.ResultCode;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUtil {


    /**
     * 生成随机 code：一个随机字母加 9 位随机数字
     */
    public static String randomCode() {
        // Returns a 10-character code made of one lowercase letter and nine digits, such as
        // "k043918275". Math.random() * 26 truncates to an index from 0 to 25.
        String base = "abcdefghijklmnopqrstuvwxyz";
        System.out.println("test = " + base.charAt((int)(Math.random() * 26)));
        String digits = "";
        Random random = new Random();
        // Each pass appends one digit from 0 to 9, so the digit part is always nine characters
        // long and may start with zero.
        for (int i = 0; i < 9; i++) {
            digits = digits + String.valueOf(random.nextInt(10));
        }
        LogUtil.getInstance("-----Util-----").d("test = " + digits);
        return base.charAt((int)(Math.random() * 26)) + digits;
    }

    /**
     * 获取 UserAgent 的值
     * @param c
     */
    public static String getUserAgent(Context c) {
        // A throwaway WebView is created only to read its default user-agent string, and it is
        // destroyed before returning.
        WebView web = new WebView(c);
        web.layout(0, 0, 0, 0);
        WebSettings ws = web.getSettings();
        String ua = ws.getUserAgentString();
        web.destroy();
        LogUtil.getInstance("-----Util-----").d(ua);
        return ua;
    }

    /**
     * 检查是否有违规字符; 用户名规则 6 位以上，24 位以下字母或数字组合
     * @param name
     */
    public static boolean isInvalidName(String name) {
        // Accepts only 6 to 24 ASCII letters or digits, so "abc123" passes while "abc_12" and
        // "abc12" fail. The result is inverted, so the method returns true for names that break
        // the rule.
        String rule = "^[a-zA-Z0-9]{6,24}$";
        Pattern p = Pattern.compile(rule);
        Matcher m = p.matcher(name);
        LogUtil.getInstance("-----Util-----").d("是否符合规则-----m = " + m.matches());
        return (!m.matches());
    }

    /**
     * 从 meta-data 读取 appid、gameid、agentid；渠道号存在时覆盖 agentid
     * @param context
     */
    public static void initAppInfo(Context context){
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo;
        try {
            // The channel is read before the meta-data lookup. getChannel returns an empty string
            // rather than null when the APK has no channel entry.
            String channel = getChannel(context);
            LogUtil.getInstance("-----Util-----").d("渠道-----channel = " + channel);
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // If the manifest has no meta-data, none of the SDKAppService ids are written.
            if (metaData != null){
                // Bundle.getInt yields 0 for a missing key, so the string "0" below marks an
                // absent YXF value and switches to the matching SDK_ key.
                String YXF_APPID =""+metaData.getInt("YXF_APPID");
                String YXF_GAMEID =""+metaData.getInt("YXF_GAMEID");
                String YXF_AGENT =metaData.getString("YXF_AGENT");
                if ("0".equals(YXF_APPID)){
                    YXF_APPID =""+metaData.getInt("SDK_APPID");
                }
                if ("0".equals(YXF_GAMEID)){
                    YXF_GAMEID=""+metaData.getInt("SDK_GAMEID");
                }
                // getString yields null for a missing key, so a missing YXF_AGENT falls back to
                // SDK_AGENT. If that key is also missing, agentid can still end up null.
                if (YXF_AGENT ==null){
                    YXF_AGENT=metaData.getString("SDK_AGENT");
                }

                SDKAppService.appid=YXF_APPID;
                SDKAppService.gameid=YXF_GAMEID;
                SDKAppService.agentid=YXF_AGENT;
                // A non-empty channel taken from the APK overrides any agent id read from
                // meta-data.
                if (channel != null && !"".equals(channel)){
                    SDKAppService.agentid = channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证邮箱是否有效
     * @param email
     */
    public static boolean isValidEmail(String email) {
        String check = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 从 APK 中 META-INF/gamechannel 开头的文件名读取渠道号（"_" 后的部分）
     * @param context
     * @return 渠道号，没有时为空串
     */
    public static String getChannel(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        String sourceDir = ai.sourceDir;
        String channel = "";
        ZipFile zipfile = null;
        try {
            // Opens the installed APK at sourceDir as a zip so that its entry names can be
            // scanned.
            zipfile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // Only the first entry whose name starts with this prefix is used.
                if (entryName.startsWith("META-INF/gamechannel")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    // Closing happens in finally, so the zip is released whether or not the scan
                    // throws.
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // For example, "META-INF/gamechannel_abc" splits into two pieces and returns "abc", and
        // "META-INF/gamechannel_12_x" returns "12". When no entry was found, the empty string
        // splits into one piece and "" is returned.
        String[] strs = channel.split("_");
        if (strs != null && strs.length >= 2) {
            return strs[1];
        }

        return "";
    }

    public static String maskEmail(String email) {
        Pattern p = Pattern.compile("@");
        String[] rs = p.split(email);

        LogUtil.getInstance("-----Util-----").d("rs[0] = " + rs[0]);
        LogUtil.getInstance("-----Util-----").d("rs[1] = " + rs[1]);

        if (rs[0].length() <= 4) {
            if (rs[0].length() > 2) {
                rs[0] = rs[0].substring(0, 2) + "*****";
            }
        }else {
            if (rs[0].length() > 4) {
                rs[0] = rs[0].substring(0, 4) + "*****";
            }
        }
        LogUtil.getInstance("-----Util-----").d("rs[0]-----1  = " + rs[0]);
        String finalS = rs[0] + "@" + rs[1];
        LogUtil.getInstance("-----Util-----").d("finalS = " + finalS);
        return finalS;

    }

    /**
     * Replaces characters 3 to 6 with five asterisks, so "13812345678" becomes "138*****5678".
     * Input shorter than 7 characters throws StringIndexOutOfBoundsException.
     */
    public static String maskPhone(String phone) {
        return phone.substring(0, 3) + "*****" +phone.substring(7, phone.length());
    }

    /**
     * Sends appid, username and gameid under the keys "a", "b" and "c" from a Runnable run by
     * TaskExecutor, and stores the game-coin balance in SDKAppService.yxb. SDKAppService.userinfo
     * must be set beforehand.
     */
    public static void refreshGameCoin(final Context context){
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                String msg ="";
                JSONObject object=new JSONObject();
                try {
                    object.put("a", SDKAppService.appid);
                    object.put("b", SDKAppService.userinfo.username);
                    object.put("c", SDKAppService.gameid);

                    ResultCode coins = ServerApi.getInstance(context).getBalance(object.toString());
                    // Code 1 copies the returned yxb, code -2 sets the balance to zero, and any
                    // other code leaves SDKAppService.yxb unchanged. msg is only logged.
                    if (coins.code==1){//請求成功并且返回的狀態吗是1為成功
                        try {
                            SDKAppService.yxb = coins.yxb;
                            msg ="游戏币余额刷新成功！";
                        }catch (NumberFormatException numbere){
                            numbere.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if (coins.code==-2){
                        SDKAppService.yxb = 0;
                        msg ="游戏币余额刷新成功！余额为零。";
                    }else {
                        msg ="游戏币余额刷新失败！";
                    }
                    LogUtil.getInstance("-----Util-----").d(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the same request as refreshGameCoin, but stores the ptb field of the response in
     * SDKAppService.ttb.
     */
    public static void refreshPlatformCoin(final Context context){
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                String msg ="";
                JSONObject object=new JSONObject();
                try {
                    object.put("a", SDKAppService.appid);
                    object.put("b", SDKAppService.userinfo.username);
                    object.put("c", SDKAppService.gameid);

                    ResultCode coins = ServerApi.getInstance(context).getBalance(object.toString());
                    // Code 1 copies ptb, code -2 sets ttb to zero, and any other code leaves ttb
                    // as it was.
                    if (coins.code==1){//請求成功并且返回的狀態吗是1為成功
                        try {
                            SDKAppService.ttb = coins.ptb;
                            msg ="平台币余额刷新成功！";
                        }catch (NumberFormatException numbere){
                            numbere.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else if (coins.code==-2){
                        SDKAppService.ttb = 0;
                        msg ="平台币余额刷新成功！余额为零。";
                    }else {
                        msg ="平台币余额刷新失败！";
                    }
                    LogUtil.getInstance("-----Util-----").d(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
