package com.ralrobex.scanlibrary.bean;

import java.util.List;

/* The image-effect answer: the processed picture(s), Base64, with their type. */
public class MtLandscapeResponse {
    private Parameter parameter;
    private List<MediaInfo> media_info_list;

    public Parameter getParameter() {
        return parameter;
    }

    public List<MediaInfo> getMedia_info_list() {
        return media_info_list;
    }

    public static class Parameter {
        private String rsp_media_type;

        public String getRsp_media_type() {
            return rsp_media_type;
        }
    }

    public static class MediaInfo {
        private String media_data;
        private MediaProfiles media_profiles;

        public String getMedia_data() {
            return media_data;
        }

        public MediaProfiles getMedia_profiles() {
            return media_profiles;
        }
    }

    public static class MediaProfiles {
        private String media_data_type;

        public String getMedia_data_type() {
            return media_data_type;
        }
    }
}
