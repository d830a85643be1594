/*
 * Field names keep the answer's snake_case keys; a missing list stays null, so check it before
 * reading the first item's media_data.
 */
package com.ralrobex.scanlibrary.bean;

import java.util.List;

/* The image-effect answer: the processed picture(s), Base64. */
public class MtLandscapeResponse {
    private List<MediaInfo> media_info_list;

    public List<MediaInfo> getMedia_info_list() {
        return media_info_list;
    }

    public static class MediaInfo {
        private String media_data;

        public String getMedia_data() {
            return media_data;
        }
    }
}
