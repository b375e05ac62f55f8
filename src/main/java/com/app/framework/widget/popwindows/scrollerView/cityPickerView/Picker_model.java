/*
 * Keeps two parallel lists, display names and ids, at matching indices for one picker column, plus
 * the key it was last filled for. clear(code) empties them only when the key changes, and
 * onFormatData refills only an empty code list, so repeating a key keeps the old contents. A null
 * key always empties them.
 */
package com.app.framework.widget.popwindows.scrollerView.cityPickerView;

import com.app.framework.data.AbsJavaBean;

import java.util.ArrayList;
import java.util.List;

public class Picker_model extends AbsJavaBean{

	private ArrayList<String> list_name=null;
	private ArrayList<String> list_code=null;
	private String mCode="";
	
	public Picker_model() {
		list_name=new ArrayList<>();
		list_code=new ArrayList<>();
	}
	
	public void onFormatData(List<CityBean> list){
		// onFormatData never adds to a filled code list, so callers must clear first to load new
		// data.
		if(!getList_code().isEmpty()){
			return;
		}
		
		if(list!=null){
			for(int i=0;i<list.size();i++){
				getList_name().add(list.get(i).getName());
				getList_code().add(list.get(i).getId());
			}
		}
	}	
	
	public void clear(){
		if(list_name==null){
			list_name=new ArrayList<>();
		}
		
		if(list_code==null){
			list_code=new ArrayList<>();
		}
		
		list_name.clear();
		list_code.clear();
	}	
	
	public void clear(String code){
		if(code==null||!code.equals(mCode)){
			clear();
			mCode=code;
		}
	}
	
	public ArrayList<String> getList_name() {
		if(list_name==null){
			list_name=new ArrayList<>();
		}
		
		return list_name;
	}
	public ArrayList<String> getList_code() {
		if(list_code==null){
			list_code=new ArrayList<>();
		}
		
		return list_code;
	}

}
